// Stand-in for the Android host's per-network connection: under Robolectric Network.openConnection
// fails (InetAddress.getAllByNameOnNet is not in the JDK), so this shadow opens the URL directly
// from this machine. Registered in src/test/resources/robolectric.properties.
package host;

import android.net.Network;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

@Implements(Network.class)
public class ShadowApNetwork extends ShadowNetwork {
    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection(Proxy.NO_PROXY);
    }
}
