// Stand-in for Play services' ILocationListener transport: each fix goes to the listener of the
// holder that e provides at that moment.
package m2;

import android.location.Location;
import android.os.Parcel;

import app.ipc.BinderStubBase;

import gmslocation.LocationListener;

public final class k_2 extends BinderStubBase implements o2.l_2 {
    public final c.p_2 e;

    public k_2(c.p_2 e) {
        super("com.google.android.gms.location.ILocationListener", 0);
        this.e = e;
    }

    @Override
    public void a(Location fix) {
        e.p().a(listener -> ((LocationListener) listener).onLocationChanged(fix));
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
