// Stand-in for Play services' ILocationCallback transport: each fix goes to the callback of the
// holder that e provides at that moment.
package m2;

import android.location.Location;
import android.os.Parcel;

import app.ipc.BinderStubBase;

public final class j_2 extends BinderStubBase implements o2.j_2 {
    public final i e;

    public j_2(i e) {
        super("com.google.android.gms.location.ILocationCallback", 0);
        this.e = e;
    }

    @Override
    public void a(Location fix) {
        e.p().a(callback -> ((e_2) callback).a(fix));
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
