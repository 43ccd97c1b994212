// Stand-in for the phone's Wi-Fi signal level: Robolectric's WifiManager answers one set level
// whatever the RSSI, so this shadow lets the platform's own calculateSignalLevel work it out from
// the RSSI of the connection. Registered in src/test/resources/robolectric.properties.
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(WifiManager.class)
public class ShadowSignalLevel extends ShadowWifiManager {
    @Implementation
    protected static int calculateSignalLevel(int rssi, int numLevels) {
        return reflector(PlatformWifiManager.class).calculateSignalLevel(rssi, numLevels);
    }

    @ForType(WifiManager.class)
    interface PlatformWifiManager {
        @Static
        @Direct
        int calculateSignalLevel(int rssi, int numLevels);
    }
}
