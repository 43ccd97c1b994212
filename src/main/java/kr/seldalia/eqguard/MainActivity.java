/*
 * Hosts the app UI and decides whether the window may show over the lock screen and turn the
 * screen on. It allows this only for an alarm intent carrying the current AlertNotifier token, or
 * while kiosk mode is reported active. It also flips AlertNotifier's static sound flag with the
 * activity's resume and pause.
 */
package kr.seldalia.eqguard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Objects;

import base.BaseActivity;

import app.teldelix.AlertNotifier;
import app.teldelix.WifiApPlugin;

import app.compat.PluginHandler;

public final class MainActivity extends BaseActivity {

    public AlertNotifier preferences;
    public PluginHandler device;
    public WifiApPlugin kioskMonitor;
    public boolean kioskActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // device is created and kioskActive cleared before handleAlarmIntent reads it, all ahead
        // of super.onCreate.
        device = new PluginHandler(this, this::onKioskChanged);
        kioskActive = false;
        handleAlarmIntent(getIntent());

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handleAlarmIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared static flag is true only between onResume and onPause of this activity.
        AlertNotifier.soundEnabled = true;
    }

    @Override
    public void onPause() {
        AlertNotifier.soundEnabled = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // kioskMonitor is never assigned here, so the null check guards the unbind.
        if (kioskMonitor != null) kioskMonitor.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    private void onKioskChanged(boolean active) {
        kioskActive = active;
        // Passing false drops any alarm-granted flag, so after a kiosk change the window shows
        // over the lock screen only if kiosk mode is active.
        updateLockScreenFlags(false);
    }

    public void handleAlarmIntent(Intent intent) {
        // All three conditions must hold. If both the extra and alarmToken are null,
        // Objects.equals counts them as equal.
        boolean blockingAlarm = intent != null
                && intent.getBooleanExtra("kr.seldalia.eqguard.ALARM", false)
                && Objects.equals(intent.getStringExtra("kr.seldalia.eqguard.ALARM_TOKEN"), AlertNotifier.alarmToken);
        updateLockScreenFlags(blockingAlarm);
    }

    public void updateLockScreenFlags(boolean blockingAlarm) {
        boolean show = blockingAlarm || kioskActive;
        // From API 27 the activity methods are used. Older versions toggle both window flags
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(show);
            setTurnScreenOn(show);
            return;
        }

        if (show) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }
}
