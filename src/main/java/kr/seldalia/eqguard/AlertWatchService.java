/*
 * Runs a foreground service that keeps one AlertPollThread alive per store generation, stops it,
 * and replaces it when the generation changes. onCreate sets up the shared objects: the store,
 * notifier, wake lock, a dedicated alarm HandlerThread, two private broadcast alarms and a
 * default-network callback. onStartCommand posts the ongoing notification and checks for
 * credentials before it starts or swaps the poll thread. Alarm broadcasts and connection teardown
 * both run on alarmHandler. onDestroy undoes every registration from onCreate and stops the
 * thread.
 */
package kr.seldalia.eqguard;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import channel.WatchChannelFactory;

import app.teldelix.AlertNotifier;
import app.teldelix.AlertPollThread;
import app.teldelix.NetworkStateCallback;
import app.teldelix.WatchBroadcastReceiver;
import app.teldelix.WatchStore;

import java.net.HttpURLConnection;
import java.util.Objects;

import kr.seldalia.eqguard.resident.R;

import compat.AlarmCompat;
import compat.NotificationBuilder;
import compat.ReceiverCompat;
import compat.ServiceApi29;
import compat.ServiceApi34;

import receivercompat.ReceiverApi26;
import receivercompat.ReceiverApi33;

// 포그라운드 서비스: 경보 수신 스레드를 유지하고, 백오프/워치독 알람과 네트워크 콜백을 관리한다.
public final class AlertWatchService extends Service {

    /**
     * Static flag set true in onCreate and false in onDestroy, volatile so other threads see the
     * change without locking.
     */
    public static volatile boolean running = false;

    public WatchStore store;
    public AlertNotifier notifier;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlarmManager alarms;
    public ConnectivityManager connectivity;
    public PowerManager.WakeLock wakeLock;
    public PendingIntent backoffAlarm;
    public PendingIntent watchdogAlarm;

    public AlertPollThread watchThread;
    public HandlerThread alarmThread;
    public Handler alarmHandler;
    public volatile boolean networkBlocked;

    /**
     * The callback and the receiver both get this service, so they can reach its fields and static
     * helpers.
     */
    public final NetworkStateCallback networkCallback = new NetworkStateCallback(0, this);

    public final WatchBroadcastReceiver alarmReceiver = new WatchBroadcastReceiver(0, this);

    public static void acquireWakeLock(AlertWatchService service) {
        // The 15000 ms timeout releases the lock on its own if releaseWakeLock is never called.
        service.wakeLock.acquire(15000L);
    }

    public static void releaseWakeLock(AlertWatchService service) {
        // The isHeld check keeps release from being called on a lock that is not held, for example
        // after the timeout has already freed it.
        if (service.wakeLock.isHeld()) service.wakeLock.release();
    }

    @Override public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        store = WatchStore.Companion.forContext(this);
        notifier = new AlertNotifier(Objects.requireNonNull(getApplicationContext()));
        alarms = getSystemService(AlarmManager.class);
        connectivity = getSystemService(ConnectivityManager.class);
        PowerManager pm = getSystemService(PowerManager.class);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "eqguard:alert-watch");
        // With reference counting off, one release frees the lock however many times acquire was
        // called.
        wakeLock.setReferenceCounted(false);

        alarmThread = new HandlerThread("eq-watch-alarm");
        alarmThread.start();
        // Broadcasts registered with this handler are delivered on the alarm thread rather than
        // the main thread.
        alarmHandler = new Handler(alarmThread.getLooper());
        // Request codes 7401 and 7402 differ, so the two PendingIntents stay separate and one does
        // not replace the other. setPackage limits delivery to this app.
        backoffAlarm = PendingIntent.getBroadcast(this, 7401,
            new Intent("kr.seldalia.eqguard.WATCH_BACKOFF").setPackage(getPackageName()),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        watchdogAlarm = PendingIntent.getBroadcast(this, 7402,
            new Intent("kr.seldalia.eqguard.WATCH_WATCHDOG").setPackage(getPackageName()),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kr.seldalia.eqguard.WATCH_BACKOFF");
        filter.addAction("kr.seldalia.eqguard.WATCH_WATCHDOG");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverApi33.register(
                this, alarmReceiver, filter, null, alarmHandler,
                Context.RECEIVER_NOT_EXPORTED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverApi26.register(
                this, alarmReceiver, filter, null, alarmHandler,
                Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 26 the flags come from ReceiverCompat instead of RECEIVER_NOT_EXPORTED.
            registerReceiver(alarmReceiver, filter, ReceiverCompat.flags(this), alarmHandler);
        }

        // Notification channels exist only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WatchChannelFactory.initialize();
            NotificationChannel ch = WatchChannelFactory.createChannel();
            WatchChannelFactory.configureImportance(ch);
            WatchChannelFactory.configureSound(ch);
            WatchChannelFactory.configureVibration(ch);
            WatchChannelFactory.configureLights(ch);
            getSystemService(NotificationManager.class).createNotificationChannel(ch);
        }

        // A failure to register is only logged, so the service still runs without network-change
        // events.
        try {
            connectivity.registerDefaultNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            Log.w("TeldeLix", "네트워크 콜백 등록 실패: " + e.getMessage());
        }

        running = true; // 주의: 워치 스레드는 아직 없다 — onStartCommand 에서 시작
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // SINGLE_TOP lets a tap on the notification reach a running MainActivity through
        // onNewIntent instead of stacking a new copy.
        Intent open = new Intent(this, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 7400, open,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilder builder = new NotificationBuilder(this, "eq_watch_v1");
        builder.notification.icon = R.drawable.ic_stat_eq;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength("지진 경보 수신 대기 중");
        builder.contentText = NotificationBuilder.limitCharSequenceLength("앱이 닫혀 있거나 화면이 꺼져 있어도 경보를 받습니다.");
        builder.priority = Notification.PRIORITY_LOW;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.silent = true;
        builder.showWhen = false;
        builder.contentIntent = contentIntent;
        Notification notification = builder.build();

        // A type of 0 is passed to ServiceApi29 on API 29 to 33. The special-use type applies only
        // from API 34.
        int foregroundType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            : 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceApi34.startForegroundTyped(
                    this, 1002, notification, foregroundType);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceApi29.startForegroundTyped(
                    this, 1002, notification, foregroundType);
            } else {
                // Every branch uses notification id 1002, so later starts update the same ongoing
                // notification.
                startForeground(1002, notification);
            }
        } catch (Exception e) {
            Log.w("TeldeLix", "포그라운드 서비스 시작 실패: " + e.getClass().getSimpleName() + " " + e.getMessage());
            store.saveLastError("상시 수신을 시작하지 못했습니다. 앱을 열면 다시 시작합니다.");
            // START_NOT_STICKY stops the system from restarting a service that could not enter the
            // foreground.
            stopSelf();
            return START_NOT_STICKY;
        }

        // 토큰이나 서버 주소가 없으면 수신을 시작하지 않는다.
        if (store.getToken() == null || store.prefs.getString("base_url", null) == null) {
            // The user-visible reason is saved before stopping, and the service is not restarted
            // until it is started again.
            store.saveLastError("로그인 정보가 없어 상시 수신을 멈춥니다.");
            stopSelf();
            return START_NOT_STICKY;
        }
        // 이미 새 세대 스레드가 돌고 있으면 그대로 둔다.
        if (watchThread != null && watchThread.isAlive()
            && watchThread.generation == store.generation) {
            // START_STICKY asks the system to recreate the service if it is killed, and
            // onStartCommand then runs these checks again.
            return START_STICKY;
        }
        if (watchThread != null) {
            // The old thread is told to stop, its open connection is closed on the alarm thread,
            // and it is woken, so it can exit even while blocked.
            watchThread.stopped = true;
            final HttpURLConnection prev = watchThread.connection;
            // 연결 해제는 알람 스레드에서 수행한다.
            if (prev != null) watchThread.service.alarmHandler.post(() -> prev.disconnect());
            watchThread.wake();
        }
        // The new thread records the current generation, which the check above compares against on
        // the next start.
        watchThread = new AlertPollThread(this, store.generation);
        watchThread.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the poll thread, cancel both alarms, unregister the receiver, then
        // quit the alarm thread. quitSafely still runs the disconnect posted just before it.
        running = false;
        if (watchThread != null) {
            watchThread.stopped = true;
            final HttpURLConnection conn = watchThread.connection;
            if (conn != null) watchThread.service.alarmHandler.post(() -> conn.disconnect());
            watchThread.wake();
        }
        // The field is cleared, so a later onStartCommand on a new instance always builds a fresh
        // thread.
        watchThread = null;
        alarms.cancel(backoffAlarm);
        alarms.cancel(watchdogAlarm);
        unregisterReceiver(alarmReceiver);

        try {
            connectivity.unregisterNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            Log.w("TeldeLix", "네트워크 콜백 해제 실패: " + e.getMessage());
        }
        alarmThread.quitSafely();
        if (wakeLock.isHeld()) wakeLock.release();
        super.onDestroy();
    }

    /** 로그인이 풀리면(토큰 삭제·세대 증가 뒤) 메인 스레드에서 서비스를 멈춘다. */
    public void handleSessionExpired() {
        stopSelf();
    }

    /** delayMs 뒤에 울리는 ELAPSED_REALTIME_WAKEUP 알람. 정확한 알람이 거부되면 대체 방식으로 예약한다. */
    public static void scheduleAlarm(AlertWatchService svc, long delayMs, PendingIntent intent) {
        // Elapsed realtime counts time asleep and ignores wall-clock changes. For example, now
        // 1,000,000 ms plus a 30,000 ms delay fires at 1,030,000 ms.
        long at = SystemClock.elapsedRealtime() + delayMs;
        try {
            AlarmCompat.setExactAndAllowWhileIdle(svc.alarms, AlarmManager.ELAPSED_REALTIME_WAKEUP, at, intent);
        } catch (SecurityException e) {
            // A SecurityException means exact alarms are refused (API 31+ without the permission),
            // so the same trigger time is set as an inexact idle-allowed alarm instead.
            AlarmCompat.setAndAllowWhileIdle(svc.alarms, AlarmManager.ELAPSED_REALTIME_WAKEUP, at, intent);
        }
    }

}
