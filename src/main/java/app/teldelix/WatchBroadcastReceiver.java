/*
 * Broadcast receiver with two roles chosen by kind: 0 handles the watch service's alarm intents,
 * and any other kind calls refresh on a Refresher. The watchdog action disconnects a poll
 * connection that has waited at least 59 seconds, taking the service's wake lock first. The
 * backoff action takes the wake lock and wakes the poll thread. Null or unrecognized actions do
 * nothing.
 */
package app.teldelix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import support.Refresher;

import java.net.HttpURLConnection;

import kr.seldalia.eqguard.AlertWatchService;

public final class WatchBroadcastReceiver extends BroadcastReceiver {
    // 0: watch service alarms, otherwise a Refresher to trigger
    public final int kind;
    public final Object target;

    public WatchBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                context.getClass();
                intent.getClass();
                String action = intent.getAction();
                if (action == null) {
                    break;
                } else {
                    // The hash only narrows the choice; equals confirms the exact action, so a
                    // string with a colliding hash falls through to break.
                    switch (action.hashCode()) {
                        case 358123116:
                            if (action.equals("kr.seldalia.eqguard.WATCH_WATCHDOG")) {
                                AlertPollThread alertPollThread = ((AlertWatchService) this.target).watchThread;
                                if (alertPollThread != null) {
                                    HttpURLConnection httpURLConnection = alertPollThread.connection;
                                    // Only a request outstanding for 59000 ms or more is cut: one
                                    // started 60 s ago is disconnected, one started 30 s ago is
                                    // left alone, and so is a thread with no connection.
                                    if (httpURLConnection != null && SystemClock.elapsedRealtime() - alertPollThread.requestStartMs >= 59000) {
                                        Log.w("TeldeLix", "응답이 오지 않아 연결을 끊고 다시 시도합니다");
                                        // The wake lock is taken before disconnecting, so it is
                                        // already held when the poll thread sees the closed
                                        // connection.
                                        AlertWatchService.acquireWakeLock(alertPollThread.service);
                                        httpURLConnection.disconnect();
                                        break;
                                    }
                                }
                            }
                            break;
                        case 1447883465:
                            if (action.equals("kr.seldalia.eqguard.WATCH_BACKOFF")) {
                                // The wake lock is taken even when there is no poll thread to
                                // wake.
                                AlertWatchService.acquireWakeLock((AlertWatchService) this.target);
                                AlertPollThread alertPollThread = ((AlertWatchService) this.target).watchThread;
                                if (alertPollThread != null) {
                                    alertPollThread.wake();
                                    break;
                                }
                            }
                            break;
                    }
                }
                break;
            default:
                ((Refresher) this.target).refresh();
                return;
        }
    }
}
