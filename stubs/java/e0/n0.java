// Stand-in for AndroidX's ViewCompat: a(view) hands out one animator per view, kept in a.
package e0;

import android.view.View;

import java.util.WeakHashMap;

public final class n0 {
    public static final WeakHashMap<View, w0_2> a = new WeakHashMap<>();

    public static w0_2 a(View view) {
        w0_2 animator = a.get(view);
        if (animator == null) {
            animator = new w0_2(view);
            a.put(view, animator);
        }
        return animator;
    }
}
