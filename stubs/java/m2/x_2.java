// Stand-in for Play services' proxy to a remote IFusedLocationProviderCallback.
package m2;

import android.os.IBinder;

public final class x_2 extends k2.a_2 {
    public x_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
