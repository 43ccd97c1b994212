// Stand-in for Play services' LocationListener: gets each fix.
package gmslocation;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
