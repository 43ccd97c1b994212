/*
 * The constructor asks the given activity for its Wi-Fi and device-policy system services, creates
 * a single-thread executor and a main-looper handler, and sets items to an empty list. The static
 * block runs once, when the class is first loaded, and passes three integers to Elements.of.
 */
package app.teldelix;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import collect.Elements;

import java.util.Collections;
import java.util.concurrent.Executors;

import kr.seldalia.eqguard.MainActivity;

public final class DeviceAdminHelper {

    public final Object items;

    static {
        Elements.of(new Integer[]{10, 26, 58});
    }

    public DeviceAdminHelper(MainActivity activity, ComponentName admin) {
        WifiManager wifiManager = (WifiManager)
            activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DevicePolicyManager dpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        Executors.newSingleThreadExecutor();
        new Handler(Looper.getMainLooper());
        // Collections.emptyList() is immutable, so items can never be added to through this field.
        items = Collections.emptyList();
    }
}
