/*
 * Robolectric tests for the ap method channel of MainActivity, run against one local ApDevice
 * server whose address reaches the plugin through the eqguard.apAddress system property. Each
 * request goes in through dispatchFromDart, and its reply lands in a one-slot array that holds
 * WAITING until the handler answers. call keeps idling the main looper until that happens.
 * Networks are added with WifiCommands.addWifi, and connectivity changes are simulated by calling
 * the plugin's networkCallback directly. The property must be set before the activity is built,
 * and the device lives for the whole class.
 */
package app.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Looper;

import host.ApDevice;
import host.WifiCommands;

import io.flutter.plugin.common.MethodCall;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kr.seldalia.eqguard.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class ApChannelTest {
    /**
     * Sentinel that send and call check by identity, so any real reply, which answer reads as a
     * List, is told apart from "no answer yet".
     */
    private static final Object WAITING = "waiting";
    /**
     * Shared by every test; its port is read back with port() rather than assumed.
     */
    private static ApDevice device;
    private MainActivity activity;

    @Implements(ConnectivityManager.class)
    public static class RefusingConnectivity extends ShadowConnectivityManager {
        @Implementation
        @Override
        protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback callback, int timeoutMs) {
            throw new SecurityException("CHANGE_NETWORK_STATE");
        }
    }

    @BeforeClass
    public static void startDevice() throws Exception {
        device = ApDevice.start(0);
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
        // Cleared so the address does not leak into test classes that run later in the same JVM.
        System.clearProperty("eqguard.apAddress");
    }

    @Before
    public void open() {
        // Reset before each activity is built, because apGetFailures points the property at a
        // silent socket partway through a test.
        System.setProperty("eqguard.apAddress", "127.0.0.1:" + device.port());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The reply goes into an array because the lambda cannot assign a local; one idle runs tasks
     * already queued, so an asynchronous handler such as a pending joinAp can still leave WAITING
     * in the slot.
     */
    private Object[] send(String method, Object args) {
        Object[] reply = {WAITING};
        activity.getFlutterEngine().getDartExecutor().dispatchFromDart("kr.seldalia.eqguard/ap",
                new MethodCall(method, args), r -> reply[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /**
     * Replies are lists whose first element is the result; calling this while the slot still holds
     * WAITING fails with a ClassCastException.
     */
    private static Object answer(Object[] reply) {
        return ((List<?>) reply[0]).get(0);
    }

    private Map<?, ?> call(String method, Object args) throws InterruptedException {
        Object[] reply = send(method, args);
        // Polls for at most 500 × 10 ms, about 5 s, idling the looper each time so replies posted
        // from background threads get delivered.
        for (int i = 0; i < 500 && reply[0] == WAITING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Map<?, ?>) answer(reply);
    }

    private Network wifi(String ip) throws Exception {
        return WifiCommands.addWifi(activity, ip, 24, ip.substring(0, ip.lastIndexOf('.')) + ".1");
    }

    /**
     * Calls the callback on the test thread, then drains whatever it posted to the main looper so
     * the assertions see the effects.
     */
    private void fire(Runnable callback) {
        callback.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Map<String, Object> OK = Collections.singletonMap("ok", true);

    /**
     * Built by the plugin's own statusMap, so expected failures match its reply shape exactly.
     */
    private static Map<String, Object> failure(String code) {
        return WifiApPlugin.statusMap(code);
    }

    @Test
    public void joinsTheApAndGetsFromTheDevice() throws Exception {
        // sdkInt answers synchronously, so one idle is enough and no polling is needed.
        assertEquals(35, answer(send("sdkInt", null)));
        Object[] join = send("joinAp", Map.of("prefix", "plug-", "timeoutMs", 20000));
        // joinAp stays unanswered until a network callback arrives.
        assertEquals(WAITING, join[0]);
        Network ap = wifi("192.168.4.2");
        // Read only after the join request, which is what set the field.
        NetworkStateCallback callback = activity.apPlugin.networkCallback;
        fire(() -> callback.onAvailable(ap));
        assertEquals(OK, answer(join));
        Map<?, ?> power = call("apGet", Map.of("path", "/cm?cmnd=Power%20On"));
        assertEquals(Map.of("ok", true, "status", 200, "body", "{\"POWER\":\"ON\"}"), power);
        assertEquals(OK, call("release", null));
        // After release the binding is gone, so apGet fails the same way as it does before any
        // join.
        assertEquals(failure("not_bound"), call("apGet", Map.of("path", "/cm?cmnd=Power")));
    }

    @Test
    public void linkInfoPrefersANetworkOutsideTheApRangeAndBindCurrentNeedsTheAp() throws Exception {
        // Before any Wi-Fi network exists there is no link to report.
        assertEquals(failure("no_wifi"), call("wifiLinkInfo", null));
        Network ap = wifi("192.168.4.2");
        assertEquals(Map.of("ok", true, "ip", "192.168.4.2", "prefix", 24, "gateway", "192.168.4.1"), call("wifiLinkInfo", null));
        // A second network outside 192.168.4.x becomes the reported link, even though the AP
        // network is still present.
        wifi("10.1.2.3");
        assertEquals("10.1.2.3", call("wifiLinkInfo", null).get("ip"));
        assertEquals(OK, call("bindCurrent", null));
        assertEquals(200, call("apGet", Map.of("path", "/cm?cmnd=Status")).get("status"));
        // Removing the AP network makes bindCurrent fail, even though the 10.x network remains.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).removeNetwork(ap);
        assertEquals(failure("not_on_ap"), call("bindCurrent", null));
    }

    @Test
    @Config(shadows = RefusingConnectivity.class)
    public void joinApRefusedByPermission() throws Exception {
        assertEquals(failure("permission"), call("joinAp", Map.of("ssid", "plug-1")));
        // A refused request leaves no callback behind.
        assertNull(activity.apPlugin.networkCallback);
    }

    @Test
    public void joinApRequestsSupersedeEachOther() throws Exception {
        Network ap = wifi("192.168.4.2");
        Network other = wifi("192.168.4.3");
        Object[] first = send("joinAp", Map.of("ssid", "plug-1"));
        NetworkStateCallback firstCallback = activity.apPlugin.networkCallback;
        Object[] second = send("joinAp", Map.of("ssid", "plug-1", "timeoutMs", 20000));
        NetworkStateCallback secondCallback = activity.apPlugin.networkCallback;
        // The second joinAp answers the first as cancelled straight away, without waiting for any
        // callback.
        assertEquals(failure("cancelled"), answer(first));
        // Callbacks of the superseded request change nothing.
        fire(firstCallback::onUnavailable);
        fire(() -> firstCallback.onAvailable(other));
        assertEquals(WAITING, second[0]);
        fire(() -> secondCallback.onAvailable(ap));
        assertEquals(OK, answer(second));
        // A loss reported to the superseded callback does not drop the binding made through the
        // current one.
        fire(() -> firstCallback.onLost(other));
        assertEquals(200, call("apGet", Map.of("path", "/cm?cmnd=Power")).get("status"));
        fire(() -> secondCallback.onLost(ap));
        assertEquals(failure("not_bound"), call("apGet", Map.of("path", "/cm?cmnd=Power")));
        // Unavailable near the timeout is a timeout; release answers a waiting request.
        Object[] third = send("joinAp", Map.of("prefix", "plug-", "timeoutMs", 1000));
        fire(activity.apPlugin.networkCallback::onUnavailable);
        assertEquals(failure("timeout"), answer(third));
        // No timeoutMs given, so this request stays pending until release answers it.
        Object[] fourth = send("joinAp", Map.of("prefix", "plug-"));
        assertEquals(OK, call("release", null));
        assertEquals(failure("cancelled"), answer(fourth));
    }

    @Test
    public void apGetFailures() throws Exception {
        assertEquals(failure("not_bound"), call("apGet", Map.of("path", "/cm?cmnd=Power")));
        wifi("192.168.4.2");
        call("bindCurrent", null);
        // A path without a leading slash is rejected with not_bound, even though a network is
        // bound.
        assertEquals(failure("not_bound"), call("apGet", Map.of("path", "cm?cmnd=Power")));
        assertEquals(Map.of("ok", true, "status", 404, "body", "not found: /nope"), call("apGet", Map.of("path", "/nope")));
        // Port 0 makes ServerSocket pick a free port; the socket never accepts or answers, so with
        // a 300 ms limit apGet reports a timeout instead of hanging.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("eqguard.apAddress", "127.0.0.1:" + silent.getLocalPort());
            assertEquals(failure("timeout"), call("apGet", Map.of("path", "/cm?cmnd=Power", "timeoutMs", 300)));
        }
    }
}
