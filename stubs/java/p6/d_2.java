// Stand-in for EmojiCompat's metadata-loader callback handed in by its caller: onLoaded with the
// loaded font, s with the failure.
package p6;

import android.graphics.Typeface;

public interface d_2 {
    void onLoaded(Typeface typeface);

    void s(Throwable throwable);
}
