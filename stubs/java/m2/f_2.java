// Stand-in for Play services' IStatusCallback binder of transaction 88, which the stand-in service
// does not serve, so it is never called.
package m2;

import android.os.Binder;

public final class f_2 extends Binder {
    public f_2(Object unused, r2.h_2 source) {
    }
}
