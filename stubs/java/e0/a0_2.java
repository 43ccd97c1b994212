// Stand-in for AndroidX's ViewCompat API-20 helper: c(view) asks for the window insets again.
package e0;

import android.view.View;

public final class a0_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
