// Stand-in for Play services' LocationRequest.Builder.
package o2;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class c_2 {
    public int a;
    public long b;
    public long c;
    public long d;
    public long e = Long.MAX_VALUE;
    public int f = Integer.MAX_VALUE;
    public float g;
    public boolean h;
    public long i;
    public int j;
    public int k;
    public boolean l;
    public WorkSource m;

    public c_2(long intervalMillis, int priority) {
        this.b = intervalMillis;
        this.c = intervalMillis;
        this.a = priority;
    }

    /**
     * Stores any value, while Play services' builder throws on an unknown granularity.
     */
    public void b(int granularity) {
        this.j = granularity;
    }

    public void c(long maxUpdateAgeMillis) {
        this.i = maxUpdateAgeMillis;
    }

    public LocationRequest a() {
        return new LocationRequest(a, b, c, d, e, Long.MAX_VALUE, f, g, h, i, j, k, l, m, null);
    }
}
