// Stand-in for Play services' CurrentLocationRequest: a request for one fix.
package o2;

import android.os.Parcel;
import android.os.WorkSource;

public final class a_2 {
    public final long f;
    public final int g;
    public final int h;
    public final long i;
    public final boolean j;
    public final int k;
    public final WorkSource l;

    public a_2(long maxUpdateAgeMillis, int granularity, int priority, long durationMillis, boolean bypass, int throttleBehavior, WorkSource workSource) {
        this.f = maxUpdateAgeMillis;
        this.g = granularity;
        this.h = priority;
        this.i = durationMillis;
        this.j = bypass;
        this.k = throttleBehavior;
        this.l = workSource;
    }

    /**
     * Writes plain fields in order, unlike Play services, which writes a SafeParcelable with field
     * ids.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(f);
        dest.writeInt(g);
        dest.writeInt(h);
        dest.writeLong(i);
        dest.writeInt(j ? 1 : 0);
        dest.writeInt(k);
        dest.writeParcelable(l, flags);
    }
}
