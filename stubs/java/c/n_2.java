// Stand-in for a platform helper that the engine's text input runs on its view from API 33; the
// engine's effect on the view is not rebuilt, so s does nothing here.
package c;

import android.view.View;

public final class n_2 {
    public static void s(View view) {
    }
}
