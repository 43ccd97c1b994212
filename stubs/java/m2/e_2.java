// Stand-in for Play services' single-fix location callback: completes the task with the first fix
// and removes its own registration from the client.
package m2;

import android.location.Location;

public final class e_2 {
    private final l_2 client;
    private final r2.h_2 source;

    public e_2(l_2 client, r2.h_2 source) {
        this.client = client;
        this.source = source;
    }

    public void a(Location fix) {
        source.a.g(fix);
        client.x(new b2.g_2(this), true, new r2.h_2());
    }
}
