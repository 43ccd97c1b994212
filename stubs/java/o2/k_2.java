// Stand-in for Play services' proxy to a remote ILocationListener.
package o2;

import android.os.IBinder;

public final class k_2 extends k2.a_2 {
    public k_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
