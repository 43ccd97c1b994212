/*
 * Tests the background alert watcher end to end against a local AlertServer. AlertWatchService
 * owns a store of preferences (base URL, encrypted token, since cursor, handled and cancelled
 * keys, generation), a notifier, and an AlertPollThread whose fetch pass turns server items into
 * an alarm notification (id 1001) or notice notifications (ids from 2001). Most tests sign in by
 * writing preferences directly, add items with serve, run one fetch pass on a worker thread while
 * the main looper is idled so queued notification tasks run, and then check posted notifications
 * and preferences. Others cover backoff alarms, the watchdog cut, network callbacks and ending the
 * session on an unauthorized reply.
 */
package app.teldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Network;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import host.AlertServer;
import host.AndroidKeyStoreStandIn;

import io.flutter.plugin.common.MethodCall;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import kr.seldalia.eqguard.AlertWatchService;
import kr.seldalia.eqguard.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetwork;

import security.TokenCipher;

@RunWith(RobolectricTestRunner.class)
public class AlertPollThreadTest {
    private static final String TOKEN = "token-7";
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private AlertServer server;
    private ServiceController<AlertWatchService> controller;
    private AlertWatchService service;
    private SharedPreferences prefs;
    private AlertPollThread thread;
    /**
     * Set from the connection's disconnect, which may run on another thread, and read by the await
     * loop.
     */
    private volatile boolean cut;

    @Before
    public void setUp() throws IOException {
        AndroidKeyStoreStandIn.install();
        // These statics outlive a single test, so they are reset before each test.
        WatchStore.instance = null;
        AlertNotifier.activeToken = null;
        AlertNotifier.soundEnabled = false;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server = AlertServer.start(0, TOKEN);
        controller = Robolectric.buildService(AlertWatchService.class).create();
        service = controller.get();
        prefs = service.store.prefs;
        // This thread carries the store's current generation; saves from an older generation are
        // ignored, as the cursor test shows.
        thread = new AlertPollThread(service, service.store.generation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Both the test's thread and the service's own thread are stopped; wake lets a waiting
        // thread notice stopped and end.
        for (AlertPollThread t : new AlertPollThread[]{thread, service.watchThread}) {
            if (t == null) continue;
            t.stopped = true;
            t.wake();
        }
        server.stop();
    }

    private void login(String baseUrl, String token) {
        // Writes the sign-in preferences directly: the token is stored only in encrypted form
        // under token_enc.
        prefs.edit().putString("base_url", baseUrl).putString("token_enc", TokenCipher.encrypt(token)).commit();
    }

    /**
     * Setting since makes the next pass a normal poll; with no cursor, the first pass only records
     * one (see firstPollOnlySetsTheCursorWhichOnlyGrows).
     */
    private void since(String value) {
        prefs.edit().putString("since", value).commit();
    }

    private void serve(Object... pairs) throws Exception {
        JSONObject item = new JSONObject();
        // Arguments alternate key and value, so the loop steps by two.
        for (int i = 0; i < pairs.length; i += 2) item.put((String) pairs[i], pairs[i + 1]);
        server.add(item);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds, idling the main looper each round so tasks queued there,
        // such as posting notifications, can run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private Result fetch() throws Exception {
        // The pass runs off the test thread because it waits on work queued to the main looper,
        // which only runs while await idles it.
        Future<Result> pass = Executors.newSingleThreadExecutor().submit(thread::fetchAlerts);
        await(pass::isDone);
        return pass.get();
    }

    /** Posted notifications in id order, as "title: text". */
    private List<String> shown() {
        // TreeMap orders the notifications by id, so alarms (1001) come before notices (2001 and
        // up).
        TreeMap<Integer, String> byId = new TreeMap<>();
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            Notification n = posted.getNotification();
            byId.put(posted.getId(), n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return new ArrayList<>(byId.values());
    }

    private HttpURLConnection connection() throws IOException {
        // disconnect records the cut, and connect does nothing, so no network traffic happens.
        return new HttpURLConnection(new URL(server.baseUrl())) {
            @Override public void disconnect() { cut = true; }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() { }
        };
    }

    @Test
    public void signedInAppTurnsAnAddedAlertIntoAnAlarmWhoseTapShowsTheWindow() throws Exception {
        ActivityController<MainActivity> ui = Robolectric.buildActivity(MainActivity.class).setup();
        // Sends the start call that the Dart side would make, with the server's URL and the valid
        // token.
        ui.get().getFlutterEngine().getDartExecutor().dispatchFromDart("kr.seldalia.eqguard/watch",
                new MethodCall("start", Map.of("baseUrl", server.baseUrl(), "token", TOKEN)), reply -> { });
        controller.startCommand(0, 1);
        // A saved cursor shows that the first poll has finished, before the app goes to the
        // background.
        await(() -> prefs.getString("since", null) != null);
        ui.pause().stop();

        // A siren item with mmi 6 becomes the alarm notification 1001, titled with the Roman
        // numeral VI, on channel eq_alarm_v1.
        serve("key", "k-1", "identifier", "EQ-9", "siren", true, "mmi", 6, "region", "경북 경주시");
        service.watchThread.wake();
        await(() -> shadowOf(notifications).getNotification(1001) != null);
        Notification alarm = shadowOf(notifications).getNotification(1001);
        assertEquals("지진 경보 · 진도 VI", alarm.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("eq_alarm_v1", alarm.getChannelId());

        alarm.contentIntent.send();
        // The tap starts MainActivity, and delivering that intent turns on show-when-locked and
        // turn-screen-on.
        ui.restart().newIntent(shadowOf(app).getNextStartedActivity()).resume();
        assertTrue(shadowOf(ui.get()).getShowWhenLocked());
        assertTrue(shadowOf(ui.get()).getTurnScreenOn());
    }

    @Test
    public void firstPollOnlySetsTheCursorWhichOnlyGrows() throws Exception {
        login(server.baseUrl(), TOKEN);
        serve("key", "old", "region", "서울", "magnitude", "2.0");
        double before = AlertServer.now();
        // With no cursor, the pass succeeds but shows nothing, handles no key, sets the cursor to
        // at least the server time read before the pass, and records last_ok_ms.
        assertSame(FetchSuccess.INSTANCE, fetch());
        double cursor = Double.parseDouble(prefs.getString("since", null));
        assertTrue(cursor >= before);
        assertTrue(shown().isEmpty());
        assertTrue(service.store.handledKeys.isEmpty());
        assertTrue(prefs.contains("last_ok_ms"));

        // saveSince keeps the cursor: a lower value from the current generation and a higher value
        // from an older generation are both ignored.
        service.store.saveSince(cursor - 1, thread.generation);
        service.store.saveSince(cursor + 1, thread.generation - 1);
        assertEquals(cursor, Double.parseDouble(prefs.getString("since", null)), 0);
    }

    @Test
    public void noticesGetTheirTitlesAndBodiesOnceEach() throws Exception {
        login(server.baseUrl(), TOKEN);
        since("1");
        serve("key", "a", "region", "서울", "magnitude", "4.5");
        // msg_type Update changes the title, drill adds a prefix, and headline stands in for the
        // region text when there is no region.
        serve("key", "b", "msg_type", "Update", "drill", 1, "region", "부산");
        serve("key", "c", "headline", "동해 해역 지진");
        fetch();
        List<String> expected = List.of("지진 정보: 서울 · 규모 4.5", "[훈련] 지진 정보 정정: 부산", "지진 정보: 동해 해역 지진");
        assertEquals(expected, shown());
        Notification first = shadowOf(notifications).getNotification(2001);
        assertEquals("서울 · 규모 4.5", first.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("eq_notice_v1", first.getChannelId());
        // Notices go on channel eq_notice_v1 with their text as big text and cancel themselves
        // when tapped.
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        since("1");
        // Moving the cursor back and fetching again posts nothing new, because the keys were
        // already handled.
        fetch();
        assertEquals(expected, shown());
    }

    @Test
    public void cancellationCancelsTheRingingAlarmItNamesAndItsAlert() throws Exception {
        login(server.baseUrl(), TOKEN);
        since("1");
        service.notifier.notify("지진 경보 · 진도 V", "대피하세요", "EQ-5", true);
        // references names EQ-5, so the ringing EQ-5 alarm is stopped, x2 with identifier EQ-5 is
        // not shown, and only the cancel notice remains.
        serve("key", "x1", "msg_type", "Cancel", "references", "kma,EQ-5,2024-01-01 other");
        serve("key", "x2", "identifier", "EQ-5", "region", "서울");
        fetch();
        assertNull(AlertNotifier.activeToken);
        assertEquals(List.of("경보 취소: 앞서 보낸 지진 통보가 취소되었습니다."), shown());
        assertTrue(service.store.cancelledIds.contains("EQ-5"));
        // The cancelled identifier is kept both in memory and in the cancelled_ids preference.
        assertTrue(prefs.getString("cancelled_ids", "").contains("EQ-5"));
    }

    @Test
    public void staleItemsAreSkipped() throws Exception {
        login(server.baseUrl(), TOKEN);
        since("1");
        serve("key", "s1", "ts", AlertServer.now() - 700, "region", "서울");
        serve("key", "s2", "sent", "2000-01-01T00:00:00+09:00", "region", "부산");
        // s1 (700 seconds old) and s2 (sent long ago) are stale, so only s3 is shown.
        serve("key", "s3", "region", "대구");
        fetch();
        assertEquals(List.of("지진 정보: 대구"), shown());
    }

    @Test
    public void realSirenRingsAndDrillSirensBesideItBecomeNotices() throws Exception {
        login(server.baseUrl(), TOKEN);
        since("1");
        // The real siren rings, and the drill siren in the same pass becomes a notice while that
        // alarm is active.
        serve("key", "r", "identifier", "EQ-R", "siren", true, "mmi", "6");
        serve("key", "d", "identifier", "DRILL-1", "siren", true, "drill", true, "region", "훈련");
        fetch();
        assertEquals(List.of("지진 경보 · 진도 VI: 즉시 탁자 아래로 들어가 머리를 보호하고, 흔들림이 멈추면 계단으로 대피하세요.",
                "[훈련] 지진 정보: 훈련"), shown());
        assertEquals("EQ-R", AlertNotifier.activeToken);

        since("1");
        serve("key", "d2", "identifier", "DRILL-2", "siren", true, "drill", true, "region", "훈련 2");
        fetch();
        // While EQ-R is still active, a second drill siren also becomes a notice, the third
        // notification by id.
        assertEquals("[훈련] 지진 정보: 훈련 2", shown().get(2));

        AlertNotifier.activeToken = null;
        since("1");
        // With no active alarm, a drill siren with mmi 4 rings as a prefixed alarm, takes id 1001,
        // and becomes the active token.
        serve("key", "d3", "identifier", "DRILL-3", "siren", true, "drill", true, "mmi", 4);
        fetch();
        assertEquals("[훈련] 지진 경보 · 진도 IV: 탁자 아래로 들어가 머리를 보호하세요.", shown().get(0));
        assertEquals("DRILL-3", AlertNotifier.activeToken);
    }

    @Test
    public void sirenThatCouldNotBePostedIsNotMarkedHandled() throws Exception {
        login(server.baseUrl(), TOKEN);
        since("1");
        serve("key", "z", "identifier", "EQ-Z", "siren", true, "mmi", 5);
        Future<Result> pass = Executors.newSingleThreadExecutor().submit(thread::fetchAlerts);
        // Waits until the pass has queued its notify task on the main looper; the key is already
        // marked handled at that point.
        for (int i = 0; shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            assertTrue("no notify task", i < 2000);
            Thread.sleep(5);
        }
        assertTrue(service.store.handledKeys.contains("z"));
        // Denying the permission before the queued task runs makes the post fail, so the key is
        // removed from memory and from handled_keys.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        await(pass::isDone);
        assertFalse(service.store.handledKeys.contains("z"));
        assertFalse(prefs.getString("handled_keys", "").contains("z"));
        assertNull(shadowOf(notifications).getNotification(1001));
    }

    @Test
    public void serverErrorIsSavedAndBacksOffLongerEachTime() throws Exception {
        // The /missing path makes the server answer 404, and the real thread is started as the
        // service's watcher.
        login(server.baseUrl() + "/missing", TOKEN);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        service.watchThread = thread;
        thread.start();
        await(() -> alarms.getScheduledAlarms().size() == 1
                && service.backoffAlarm.equals(alarms.peekNextScheduledAlarm().operation));
        assertEquals("서버 응답 오류(404)", prefs.getString("last_error", null));
        // The first failure saves the error text with the status code and schedules the backoff
        // alarm 2000 ms ahead.
        assertEquals(SystemClock.elapsedRealtime() + 2000, alarms.peekNextScheduledAlarm().triggerAtTime);

        // The backoff alarm wakes the thread, and the next failure waits twice as long.
        service.alarmReceiver.onReceive(app, new Intent("kr.seldalia.eqguard.WATCH_BACKOFF"));
        // The second failure waits 4000 ms, double the first.
        await(() -> alarms.getScheduledAlarms().size() == 1
                && alarms.peekNextScheduledAlarm().triggerAtTime == SystemClock.elapsedRealtime() + 4000);
    }

    @Test
    @Config(shadows = ExactAlarmsRefused.class)
    public void alarmIsStillSetWhenExactAlarmsAreRefused() {
        // Both exact-alarm calls throw, yet an alarm is still scheduled 2000 ms ahead, so
        // scheduleAlarm does not depend on them.
        AlertWatchService.scheduleAlarm(service, 2000, service.backoffAlarm);
        assertEquals(SystemClock.elapsedRealtime() + 2000,
                shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime);
    }

    /** The platform on API 31+ without the exact-alarm permission. */
    @Implements(AlarmManager.class)
    public static class ExactAlarmsRefused extends ShadowAlarmManager {
        @Implementation @Override
        protected void setExactAndAllowWhileIdle(int type, long at, PendingIntent operation) {
            throw new SecurityException();
        }

        @Implementation @Override
        protected void setExact(int type, long at, PendingIntent operation) {
            throw new SecurityException();
        }
    }

    @Test
    public void unauthorizedAnswerEndsTheSession() throws Exception {
        // The server accepts only TOKEN, so this token is refused as unauthorized.
        login(server.baseUrl(), "expired-token");
        int generation = service.store.generation;
        controller.startCommand(0, 1);
        await(() -> shadowOf(service).isStoppedBySelf());
        assertNull(prefs.getString("token_enc", null));
        assertNull(service.store.getToken());
        // Ending the session stops the service, removes the token, raises the generation by one so
        // the old thread's saves are ignored, and stores the sign-in error text.
        assertEquals(generation + 1, service.store.generation);
        assertEquals("로그인이 풀려 상시 수신을 멈췄습니다. 앱을 열어 다시 로그인해 주세요.", prefs.getString("last_error", null));
    }

    @Test
    public void watchdogAndNetworkEventsCutOrWakeThePollThread() throws Exception {
        service.watchThread = thread;
        thread.connection = connection();
        Intent watchdog = new Intent("kr.seldalia.eqguard.WATCH_WATCHDOG");
        // A request running 58 s is left alone, while one running 59 s is cut by the watchdog.
        thread.requestStartMs = SystemClock.elapsedRealtime() - 58_000;
        service.alarmReceiver.onReceive(app, watchdog);
        assertFalse(cut);
        thread.requestStartMs = SystemClock.elapsedRealtime() - 59_000;
        service.alarmReceiver.onReceive(app, watchdog);
        assertTrue(cut);

        cut = false;
        Network network = ShadowNetwork.newInstance(7);
        service.networkBlocked = true;
        // Losing the network clears networkBlocked and cuts the open connection, asynchronously,
        // hence the await.
        service.networkCallback.onLost(network);
        assertFalse(service.networkBlocked);
        await(() -> cut);
        // A newly available network asks the thread to wake.
        service.networkCallback.onAvailable(network);
        assertTrue(thread.wakeRequested);

        thread.wakeRequested = false;
        // A network becoming blocked does not wake the thread; only unblocking it (below) requests
        // a wake.
        service.networkCallback.onBlockedStatusChanged(network, true);
        assertFalse(thread.wakeRequested);
        service.networkCallback.onBlockedStatusChanged(network, false);
        assertTrue(thread.wakeRequested);
    }
}
