// Stand-in for Play services' current-location callback binder of transactions 87 and 92, which
// the stand-in service does not serve, so it is never called.
package m2;

import android.os.Binder;

public final class g_2 extends Binder {
    public g_2(r2.h_2 source) {
    }
}
