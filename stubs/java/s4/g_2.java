// Stand-in for the Flutter engine's platform-view touch: view id a and the motion event b.
package s4;

import android.view.MotionEvent;

public final class g_2 {
    public final int a;
    public final MotionEvent b;

    public g_2(int viewId, MotionEvent event) {
        this.a = viewId;
        this.b = event;
    }
}
