// Stand-in for the NAVER map SDK's indoor level picker (not drawn): the map k it controls, and b
// showing the selected level.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.maps.map.NaverMap;

import selection.IndexedSelection;

public class IndoorLevelPickerView extends FrameLayout {
    public static int l;
    public NaverMap k;
    public IndexedSelection selection;

    public IndoorLevelPickerView(Context context) {
        super(context);
    }

    public void b(IndexedSelection selection) {
        this.selection = selection;
    }
}
