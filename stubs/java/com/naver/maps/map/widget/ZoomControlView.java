// Stand-in for the NAVER map SDK's zoom control (no camera): n is the zoom step asked for last
// (1 in, 2 out) until the camera reports back.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ZoomControlView extends FrameLayout {
    public int n;

    public ZoomControlView(Context context) {
        super(context);
    }

    public static void c(ZoomControlView view, int step) {
        view.n = step;
    }
}
