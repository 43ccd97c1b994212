/*
 * Network callback shared by two owners and told apart by kind: 0 works with AlertWatchService's
 * poll thread, and 1 reports to WifiApPlugin. For the watch service it wakes the poll thread when
 * a network appears or becomes unblocked, records the blocked flag, and on loss hands any open
 * poll connection to the service's alarm handler. For the plugin, each event is posted to the
 * plugin's main handler rather than acted on here, so plugin state changes on that thread. Events
 * the plugin does not use fall back to the platform's default handling.
 */
package app.teldelix;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import androidx.lifecycle.PostedTask;

import java.net.HttpURLConnection;

import kr.seldalia.eqguard.AlertWatchService;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    // 0: watches the network for AlertWatchService, 1: serves WifiApPlugin
    public final int kind;
    public final Object target;

    public NetworkStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                network.getClass();
                // With no poll thread there is nothing to wake, so the event is dropped.
                AlertPollThread alertPollThread = ((AlertWatchService) this.target).watchThread;
                if (alertPollThread != null) {
                    alertPollThread.wake();
                    return;
                }
                return;
            default:
                network.getClass();
                WifiApPlugin wifiApPlugin = (WifiApPlugin) this.target;
                // Availability is handled on the main thread by an AlertTask with code 2, which
                // receives both this callback and the network.
                wifiApPlugin.mainHandler.post(new AlertTask(wifiApPlugin, this, network, 2));
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.kind) {
            case 0:
                network.getClass();
                AlertWatchService alertWatchService = (AlertWatchService) this.target;
                // networkBlocked is set to the blocked flag. The poll thread is woken only when
                // the network becomes unblocked.
                alertWatchService.networkBlocked = blocked;
                if (blocked) {
                    return;
                }
                AlertPollThread alertPollThread = alertWatchService.watchThread;
                if (alertPollThread != null) {
                    alertPollThread.wake();
                    return;
                }
                return;
            default:
                // The plugin side keeps the platform's default handling for blocking changes.
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                network.getClass();
                ((AlertWatchService) this.target).networkBlocked = false;
                AlertPollThread alertPollThread = ((AlertWatchService) this.target).watchThread;
                if (alertPollThread != null) {
                    // Only an in-flight connection is acted on; it is posted to the alarm handler
                    // in a PostedTask with code 5 rather than handled on this callback's thread.
                    HttpURLConnection httpURLConnection = alertPollThread.connection;
                    if (httpURLConnection != null) {
                        Handler handler = alertPollThread.service.alarmHandler;
                        if (handler != null) {
                            handler.post(new PostedTask(5, httpURLConnection));
                            return;
                        } else {
                            // alarmHandler is late-initialized, so a loss that arrives before it
                            // is set throws here.
                            Intrinsics.throwUninitializedPropertyAccessException("alarmHandler");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                network.getClass();
                WifiApPlugin wifiApPlugin = (WifiApPlugin) this.target;
                // The plugin's bound network is cleared on the main thread, and only if it is
                // still this network.
                wifiApPlugin.mainHandler.post(new DeferredAction(wifiApPlugin, 1, network));
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onUnavailable() {
        switch (this.kind) {
            case 1:
                WifiApPlugin wifiApPlugin = (WifiApPlugin) this.target;
                // This callback is passed along so the failure is ignored unless it is still the
                // plugin's current callback.
                wifiApPlugin.mainHandler.post(new DeferredAction(wifiApPlugin, 2, this));
                return;
            default:
                super.onUnavailable();
                return;
        }
    }
}
