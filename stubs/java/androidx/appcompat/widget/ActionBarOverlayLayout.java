// Stand-in for AppCompat's ActionBarOverlayLayout (not drawn): B is the running action-bar
// animator, o whether a fling animation runs.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ViewPropertyAnimator B;
    public boolean o;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
