// Stand-in for Play services' proxy to a remote ICancelToken.
package c2;

import android.os.IBinder;
import android.os.Parcel;

public final class j0_2 extends k2.a_2 implements j_2 {
    public j0_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    @Override
    public void a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(f);
        c(data, 1);
    }
}
