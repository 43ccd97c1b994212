// Stand-in for Play services' proxy to the location service.
package m2;

import android.os.IBinder;

public final class a0_2 extends k2.a_2 {
    public a0_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
