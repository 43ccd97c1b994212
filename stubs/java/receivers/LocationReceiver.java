// Stand-in for the NAVER map SDK's location-source listener, which the map hands in: gets each fix.
package receivers;

import android.location.Location;

public interface LocationReceiver {
    void receive(Location location);
}
