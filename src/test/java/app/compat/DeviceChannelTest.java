/*
 * Drives the device MethodChannel of a Robolectric MainActivity by dispatching calls as if they
 * came from Dart and inspecting the replies. A sticky battery broadcast, the shadow
 * ActivityManager's lock task state and WifiCommands each fix one part of the device state, and
 * the tests then check the fields the status maps it to.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import host.WifiCommands;

import io.flutter.plugin.common.MethodCall;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kr.seldalia.eqguard.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelTest {
    private MainActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The test relies on the reply arriving before dispatchFromDart returns; if it does not, "no
     * reply" is returned instead.
     */
    private Object call(String method) {
        Object[] reply = {"no reply"};
        activity.getFlutterEngine().getDartExecutor().dispatchFromDart("kr.seldalia.eqguard/device",
                new MethodCall(method, null), r -> reply[0] = r);
        return reply[0];
    }

    private Map<?, ?> answer(String method) {
        // The answer map is the first element of the reply list.
        return (Map<?, ?>) ((List<?>) call(method)).get(0);
    }

    private Map<?, ?> deviceStatus(int level, int scale, int status, int plugged) {
        // The broadcast is sticky, so the later deviceStatus call can still read it.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", scale).putExtra("status", status).putExtra("plugged", plugged));
        return answer("deviceStatus");
    }

    @Test
    public void deviceChannelAnswersStatusFixedAnswersAndNotImplemented() {
        shadowOf(activity.getSystemService(ActivityManager.class)).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_PINNED);
        assertEquals(true, answer("kioskStatus").get("lockTask"));
        // A level of 45 on a scale of 50 gives 90 percent; status 2 is BATTERY_STATUS_CHARGING and
        // plugged 1 is BATTERY_PLUGGED_AC.
        Map<?, ?> status = deviceStatus(45, 50, 2, 1);
        assertEquals(Arrays.asList(90, true, "ac", "charging"), Arrays.asList(status.get("batteryPercent"),
                status.get("charging"), status.get("plugged"), status.get("batteryStatus")));
        assertEquals(Collections.singletonList(false), call("enterKiosk"));
        assertEquals("not_device_owner", answer("silentInstall").get("message"));
        assertEquals("not_available", answer("wifiScan").get("message"));
        // batteryInfo replies with a null answer, while an unknown method leaves the reply itself
        // null.
        assertEquals(Collections.singletonList(null), call("batteryInfo"));
        assertNull(call("noSuchMethod"));
    }

    @Test
    public void deviceStatusMapsPluggedStatusAndPercent() {
        // Full counts as charging only while plugged; combined plug bits are none.
        assertEquals(Arrays.asList(true, "wireless", "full"), fields(deviceStatus(100, 100, 5, 4)));
        assertEquals(Arrays.asList(false, "none", "full"), fields(deviceStatus(100, 100, 5, 3)));
        // Status 3 maps to discharging and 4 to not_charging; plugged 2 is USB and 0 is none.
        assertEquals(Arrays.asList(false, "usb", "discharging"), fields(deviceStatus(20, 100, 3, 2)));
        assertEquals(Arrays.asList(false, "none", "not_charging"), fields(deviceStatus(20, 100, 4, 0)));
        // Status 1, BATTERY_STATUS_UNKNOWN, maps to unknown.
        assertEquals(Arrays.asList(false, "none", "unknown"), fields(deviceStatus(20, 100, 1, 0)));
        // A negative level or a zero scale gives -1 instead of a percent, so no division by zero
        // occurs.
        assertEquals(-1, deviceStatus(-1, 100, 2, 1).get("batteryPercent"));
        assertEquals(-1, deviceStatus(50, 0, 2, 1).get("batteryPercent"));
    }

    @Test
    public void deviceStatusReportsTheActiveWifiAndTheLevelItsRssiGives() throws Exception {
        // Before any network is added, the status reports no Wi-Fi and level 0.
        assertEquals(Arrays.asList(false, 0), wifi(answer("deviceStatus")));
        WifiCommands.makeActive(activity, WifiCommands.addWifi(activity, "10.0.0.5", 24, "10.0.0.1"), -80);
        // -80 dBm lies 20 of the platform's 45 dB (-100 to -55) above the floor: level 1 of 0..4.
        assertEquals(Arrays.asList(true, 1), wifi(answer("deviceStatus")));
    }

    private static List<Object> wifi(Map<?, ?> status) {
        return Arrays.asList(status.get("wifiConnected"), status.get("wifiLevel"));
    }

    private static List<Object> fields(Map<?, ?> status) {
        return Arrays.asList(status.get("charging"), status.get("plugged"), status.get("batteryStatus"));
    }
}
