// Stand-in for Play services' ILocationCallback: gets each fix.
package o2;

import android.location.Location;
import android.os.IInterface;

public interface j_2 extends IInterface {
    void a(Location fix);
}
