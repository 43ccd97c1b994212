// Stand-in for AppCompat's delegate as its action-mode callbacks use it: the mode view A, its
// popup B with the show runnable C, the running fade D, the window q, the sub-decor F and the mode
// z. I() would update the window's back callback; this host has no back dispatcher.
package h;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public class b0_2 {
    public View A;
    public PopupWindow B;
    public Runnable C;
    public e0.w0_2 D;
    public ViewGroup F;
    public Window q;
    public j.a_2 z;

    public void I() {
    }
}
