// Stand-in for Play services' TaskExecutors: a is the main thread's executor.
package r2;

import android.os.Looper;

public final class i {
    public static final h2.a_2 a = new h2.a_2(Looper.getMainLooper());
}
