// Stand-in for EmojiCompat's shared editable factory: lock a guards the one instance b, and c is
// the framework's layout change-watcher class when it could be found.
package s0;

import android.text.Editable;

public final class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile a_2 b;
    public static Class<?> c;
}
