// Stand-in for Play services' Binder proxy base: f is the descriptor; b and c are
// app.ipc.BinderProxyBase's transactAndRead and transactAndCheck.
package k2;

import android.os.IBinder;
import android.os.Parcel;

import app.ipc.BinderProxyBase;

public abstract class a_2 extends BinderProxyBase {
    public final String f;

    public a_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
        this.f = descriptor;
    }

    public Parcel b(Parcel data, int code) {
        return transactAndRead(data, code);
    }

    public void c(Parcel data, int code) {
        transactAndCheck(data, code);
    }
}
