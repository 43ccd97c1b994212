// Stand-in for Play services' ILocationListener: gets each fix.
package o2;

import android.location.Location;
import android.os.IInterface;

public interface l_2 extends IInterface {
    void a(Location fix);
}
