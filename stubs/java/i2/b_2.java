// Stand-in for EmojiCompat's background-load request: a is the context to look providers up in.
package i2;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }
}
