// Stand-in for the NAVER map SDK's logo view (not drawn).
package com.naver.maps.map.widget;

import android.content.Context;
import android.view.View;

public class LogoView extends View {
    public LogoView(Context context) {
        super(context);
    }
}
