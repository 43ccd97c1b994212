// Stand-in for Play services' proxy to a remote ILocationCallback.
package o2;

import android.os.IBinder;

public final class i extends k2.a_2 {
    public i(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
