/*
 * Hosts the app UI and decides whether the window may show over the lock screen and turn the
 * screen on. It allows this only for an alarm intent carrying the current AlertNotifier token, or
 * while kiosk mode is reported active. It also flips AlertNotifier's static sound flag with the
 * activity's resume and pause.
 */
package kr.seldalia.eqguard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import base.BaseActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.teldelix.AlertNotifier;
import app.teldelix.AlertTask;
import app.teldelix.WatchStore;
import app.teldelix.WifiApPlugin;

import app.compat.PluginHandler;

import d4.ResultCallback;

import p.ValueHolder;

import security.TokenCipher;

public final class MainActivity extends BaseActivity {

    public AlertNotifier notifier;
    public PluginHandler device;
    public WifiApPlugin apPlugin;
    public boolean kioskActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // device is created and kioskActive cleared before handleAlarmIntent reads it, all ahead
        // of super.onCreate.
        device = new PluginHandler(this, this::onKioskChanged);
        kioskActive = false;
        handleAlarmIntent(getIntent());

        super.onCreate(savedInstanceState);
        // Opening the app starts reception as well; without a login the service stops itself.
        startWatchService();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        new MethodChannel(messenger, "kr.seldalia.eqguard/device").setMethodCallHandler(device);
        apPlugin = new WifiApPlugin(this);
        new MethodChannel(messenger, "kr.seldalia.eqguard/ap").setMethodCallHandler(apPlugin);
        notifier = new AlertNotifier(getApplicationContext());
        new MethodChannel(messenger, "kr.seldalia.eqguard/watch").setMethodCallHandler(this::onWatchCall);
    }

    // The watch channel: sign-in and control of background reception.
    private void onWatchCall(MethodCall call, MethodChannel.Result result) {
        WatchStore store = WatchStore.Companion.forContext(this);
        switch (call.method) {
            case "start": {
                String token = call.argument("token");
                // The new generation makes a running poll thread give way to one with the new login.
                synchronized (store.lock) {
                    store.prefs.edit()
                            .putString("base_url", call.argument("baseUrl"))
                            .putString("token_enc", TokenCipher.encrypt(token))
                            .apply();
                    store.cachedToken = token;
                    store.tokenLoaded = true;
                    store.generation++;
                }
                startWatchService();
                result.success(null);
                return;
            }
            case "stop":
                stopService(new Intent(this, AlertWatchService.class));
                result.success(null);
                return;
            case "status": {
                SharedPreferences prefs = store.prefs;
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("lastError", prefs.getString("last_error", null));
                status.put("lastOkMs", prefs.contains("last_ok_ms") ? prefs.getLong("last_ok_ms", 0L) : null);
                new AlertTask(ValueHolder.unusedAppRestrictionsStatus(this), (ResultCallback) result::success, status, 0).run();
                return;
            }
            case "stopAlarm":
                notifier.cancel();
                result.success(null);
                return;
            case "notificationsEnabled":
                result.success(notifier.canPostNotifications());
                return;
            case "openNotificationSettings":
                notifier.openNotificationSettings(this);
                result.success(null);
                return;
            case "openAppSettings":
                notifier.openAppSettings(this);
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    private void startWatchService() {
        Intent intent = new Intent(this, AlertWatchService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent);
        else startService(intent);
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
        // apPlugin is assigned in configureFlutterEngine; the null check guards the unbind.
        if (apPlugin != null) apPlugin.unbind();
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
        // All three conditions must hold. If both the extra and instanceId are null,
        // Objects.equals counts them as equal.
        boolean blockingAlarm = intent != null
                && intent.getBooleanExtra("kr.seldalia.eqguard.ALARM", false)
                && Objects.equals(intent.getStringExtra("kr.seldalia.eqguard.ALARM_TOKEN"), AlertNotifier.instanceId);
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
