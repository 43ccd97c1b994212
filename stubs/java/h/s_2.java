// Stand-in for AppCompat's fade-out listener of a closing action mode (kind 2): when the fade
// ends, the mode view is hidden, its popup dismissed and the finished fade dropped. owner is the
// handler whose secondary is the delegate.
package h;

import android.view.View;

import app.compat.PluginHandler;

public final class s_2 implements e0.x0_2 {
    public final int kind;
    public final Object owner;

    public s_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        b0_2 delegate = (b0_2) ((PluginHandler) owner).secondary;
        delegate.A.setVisibility(View.GONE);
        if (delegate.B != null) {
            delegate.B.dismiss();
        }
        if (delegate.D != null) {
            delegate.D.d(null);
            delegate.D = null;
        }
    }
}
