// Stand-in for Play services' IFusedLocationProviderCallback transport: completes the request's
// task source with the service's status.
package m2;

import android.os.IBinder;
import android.os.Parcel;

import app.compat.ApiException;
import app.ipc.BinderStubBase;

import com.google.android.gms.common.api.Status;

public final class d_2 extends BinderStubBase implements z_2 {
    private final r2.h_2 source;

    public d_2(r2.h_2 source, IBinder transport, int kind) {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", kind);
        this.source = source;
    }

    @Override
    public void a(Status status) {
        // Only code 0 counts as success here, while Play services' Status.isSuccess also accepts
        // negative codes.
        if (status.f == 0) {
            source.a.g(null);
        } else {
            source.b(new ApiException(status));
        }
    }

    @Override
    public boolean handleTransactionDefault(Parcel parcel, int n) {
        return false;
    }

    @Override
    public boolean handleTransactionOther(int n, Parcel parcel, Parcel reply) {
        return false;
    }
}
