package kr.seldalia.eqguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import app.teldelix.AlertNotifier;
import app.teldelix.WatchStore;

import host.AndroidKeyStoreStandIn;

import io.flutter.plugin.common.MethodCall;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AlertMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        WatchStore.instance = null;
        AlertNotifier.activeToken = null;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static List<?> watch(MainActivity activity, String method, Object args) {
        // reply[0] starts as a string rather than null, so a handler that never answers makes the
        // cast on return fail with ClassCastException, while a notImplemented reply, which is
        // null, stays apart from it.
        Object[] reply = {"no reply"};
        // dispatchFromDart gives false when no handler sits on the channel; the reply is read
        // right after the call, so the handler must answer synchronously.
        assertTrue(activity.getFlutterEngine().getDartExecutor()
                .dispatchFromDart("kr.seldalia.eqguard/watch", new MethodCall(method, args), r -> reply[0] = r));
        return (List<?>) reply[0];
    }

    private static void assertOverLockScreen(boolean expected, MainActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(expected, shadow.getShowWhenLocked());
        assertEquals(expected, shadow.getTurnScreenOn());
    }

    @Test
    public void tappedAlarmShowsTheWindowOverTheLockScreenAndOtherOpensDoNot() {
        AlertNotifier notifier = new AlertNotifier(app);
        notifier.notify("지진 경보", "대피하세요", "EQ-1", true);
        notifier.notify("지진 정보", "서울", null, false);
        // getSavedIntent unwraps each PendingIntent into the Intent a tap would send; the alarm
        // was posted as id 1001 and the plain notice as 2001.
        Intent alarm = shadowOf(shadowOf(notifications).getNotification(1001).contentIntent).getSavedIntent();
        Intent notice = shadowOf(shadowOf(notifications).getNotification(2001).contentIntent).getSavedIntent();

        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, alarm).setup();
        assertOverLockScreen(true, shown.get());
        // A later plain intent takes the permission away again.
        shown.newIntent(new Intent(app, MainActivity.class));
        assertOverLockScreen(false, shown.get());

        // Only the ALARM_TOKEN extra differs from the tapped alarm, yet the window must stay off
        // the lock screen, so that token, not the rest of the intent, decides it.
        Intent otherProcess = new Intent(alarm).putExtra("kr.seldalia.eqguard.ALARM_TOKEN", "token of an older process");
        for (Intent intent : new Intent[]{notice, new Intent(app, MainActivity.class), otherProcess}) {
            assertOverLockScreen(false, Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        }
    }

    @Test
    public void watchChannelSavesTheLoginStartsStopsAndReportsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication shadowApp = shadowOf(app);
        // Setting up the activity already starts AlertWatchService, before any login exists.
        assertEquals(AlertWatchService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // The generation is read now so that the check below sees exactly one bump from saving the
        // login.
        int generation = WatchStore.Companion.forContext(app).generation;

        assertEquals(Collections.singletonList(null),
                watch(activity, "start", Map.of("baseUrl", "http://127.0.0.1:9", "token", "secret-token")));
        SharedPreferences prefs = app.getSharedPreferences("eq_watch", 0);
        assertEquals("http://127.0.0.1:9", prefs.getString("base_url", null));
        assertFalse(prefs.getString("token_enc", "").contains("secret-token"));
        assertEquals("secret-token", new WatchStore(app).getToken());
        assertEquals(generation + 1, WatchStore.instance.generation);
        assertEquals(AlertWatchService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        watch(activity, "stop", null);
        assertEquals(AlertWatchService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

        // The status fields are written straight into the prefs, so the reply shows that status
        // reads them from storage.
        prefs.edit().putString("last_error", "서버에 연결할 수 없습니다.").putLong("last_ok_ms", 42L).commit();
        Map<?, ?> status = (Map<?, ?>) watch(activity, "status", null).get(0);
        assertEquals("서버에 연결할 수 없습니다.", status.get("lastError"));
        assertEquals(42L, status.get("lastOkMs"));
        assertEquals("restricted", status.get("unusedAppRestrictions"));
        // An unknown method answers notImplemented, which arrives as null.
        assertNull(watch(activity, "unknown", null));
    }

    @Test
    public void serviceOpenedWithoutLoginStopsItselfAndSaysWhy() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(app).getNextStartedService();
        // The service is built from the start intent the activity sent and given start id 1.
        ServiceController<AlertWatchService> service = Robolectric.buildService(AlertWatchService.class, opened).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Without a login no watch thread is created, and the reason is left in last_error for the
        // status call.
        assertNull(service.get().watchThread);
        assertEquals("로그인 정보가 없어 상시 수신을 멈춥니다.",
                app.getSharedPreferences("eq_watch", 0).getString("last_error", null));
        service.destroy();
    }

    @Test
    public void watchChannelStopsTheAlarmAndLeadsToNotificationSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.notifier.notify("지진 경보", "대피하세요", "EQ-1", true);
        watch(activity, "stopAlarm", null);
        // stopAlarm removes alarm notification 1001 and clears the token that let the alarm window
        // show over the lock screen.
        assertNull(shadowOf(notifications).getNotification(1001));
        assertNull(AlertNotifier.activeToken);

        assertEquals(true, watch(activity, "notificationsEnabled", null).get(0));
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(false, watch(activity, "notificationsEnabled", null).get(0));
        // The permission is asked for once; after that the settings screen opens.
        watch(activity, "openNotificationSettings", null);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        watch(activity, "openNotificationSettings", null);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        watch(activity, "openAppSettings", null);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
