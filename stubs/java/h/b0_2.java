// Stand-in for AppCompat's delegate as its action-mode callbacks use it: the mode view A, its
// popup B with the show runnable C, the running fade D, the window q, the sub-decor F and the mode
// z. I() updates whether a back callback is wanted, which is while a mode is open.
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
    public boolean backCallbackWanted;

    public void I() {
        backCallbackWanted = z != null;
    }
}
