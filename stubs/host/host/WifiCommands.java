// Console commands that play the phone's Wi-Fi and battery for the device and AP channels:
//   wifi <ip>/<prefix> <gateway> [dBm]  joins a Wi-Fi network with that IPv4 address, prefix and
//                                   default gateway, makes it the phone's active network with that
//                                   signal strength (unknown without it), and prints its id
//   join available|lost [id]        the network of the waiting joinAp request (the given id, else
//                                   the last joined one) becomes available, or is lost
//   join unavailable                the waiting joinAp request finds no network
//   battery <level> <status> <plugged>  sets the battery (level of 100, BatteryManager codes)
// Unless eqguard.apAddress is given, the AP address points at 127.0.0.1:8790 (host.ApDevice).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.teldelix.NetworkStateCallback;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public final class WifiCommands implements Console.Commands {
    private static int nextId = 100;
    private final Map<Integer, Network> networks = new HashMap<>();
    private Network last;

    public WifiCommands() {
        if (System.getProperty("eqguard.apAddress") == null) System.setProperty("eqguard.apAddress", "127.0.0.1:8790");
    }

    /** Adds a connected Wi-Fi network with the given IPv4 address, prefix and default gateway. */
    public static Network addWifi(Context context, String ip, int prefix, String gateway) throws Exception {
        Network network = ShadowNetwork.newInstance(nextId++);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        LinkProperties properties = new LinkProperties();
        properties.addLinkAddress(new LinkAddress(InetAddress.getByName(ip), prefix));
        properties.addRoute(new RouteInfo((IpPrefix) null, InetAddress.getByName(gateway), null, RouteInfo.RTN_UNICAST));
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        connectivity.setNetworkCapabilities(network, capabilities);
        connectivity.setLinkProperties(network, properties);
        return network;
    }

    /**
     * Makes an added Wi-Fi network's NetworkInfo the active one (Robolectric then hands out its own
     * Wi-Fi network as the active network), its connection at the given RSSI (null: unknown).
     */
    public static void makeActive(Context context, Network network, Integer rssi) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(network));
        WifiInfo connection = ShadowWifiInfo.newInstance();
        if (rssi != null) shadowOf(connection).setRssi(rssi);
        shadowOf(context.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(connection);
    }

    @Override
    public boolean handle(Console console, String[] words) throws Exception {
        switch (words[0]) {
            case "wifi": {
                String[] address = words[1].split("/");
                String[] rest = words[2].split("\\s+");
                last = addWifi(console.app, address[0], Integer.parseInt(address[1]), rest[0]);
                makeActive(console.app, last, rest.length > 1 ? Integer.valueOf(rest[1]) : null);
                networks.put(shadowOf(last).getNetId(), last);
                Console.print("* wifi network " + shadowOf(last).getNetId() + ": " + words[1] + " via " + rest[0]
                        + (rest.length > 1 ? " at " + rest[1] + " dBm" : "") + ", active");
                return true;
            }
            case "join": {
                NetworkStateCallback callback = console.activity.get().apPlugin.networkCallback;
                Network network = words.length > 2 ? networks.get(Integer.parseInt(words[2])) : last;
                if (callback == null) {
                    Console.print("! no joinAp request is waiting");
                } else if (words[1].equals("unavailable")) {
                    callback.onUnavailable();
                } else if (network == null) {
                    Console.print("! no such wifi network; add one with: wifi <ip>/<prefix> <gateway>");
                } else if (words[1].equals("available")) {
                    callback.onAvailable(network);
                } else if (words[1].equals("lost")) {
                    callback.onLost(network);
                } else {
                    Console.print("! join available|lost|unavailable [id]");
                }
                return true;
            }
            case "battery": {
                String[] values = words[2].split("\\s+");
                console.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra("level", Integer.parseInt(words[1])).putExtra("scale", 100)
                        .putExtra("status", Integer.parseInt(values[0])).putExtra("plugged", Integer.parseInt(values[1])));
                return true;
            }
            default:
                return false;
        }
    }
}
