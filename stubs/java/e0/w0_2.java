// Stand-in for AndroidX's ViewPropertyAnimatorCompat: drives the view's own ViewPropertyAnimator
// (a alpha, b cancel, d end listener).
package e0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class w0_2 {
    private final WeakReference<View> view;

    public w0_2(View view) {
        this.view = new WeakReference<>(view);
    }

    public void a(float alpha) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(alpha);
        }
    }

    public void b() {
        View target = view.get();
        if (target != null) {
            target.animate().cancel();
        }
    }

    public void d(x0_2 listener) {
        View target = view.get();
        if (target == null) {
            return;
        }
        // Only the end is forwarded, while AndroidX also forwards animation start and cancel to
        // its listener.
        target.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(target);
            }
        });
    }
}
