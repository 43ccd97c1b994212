// Stand-in for the NAVER map SDK's compass (not drawn): its image h and the fade animator j.
package com.naver.maps.map.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class CompassView extends FrameLayout {
    public final View h;
    public ViewPropertyAnimator j;

    public CompassView(Context context) {
        super(context);
        h = new View(context);
        addView(h);
    }
}
