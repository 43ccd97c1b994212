package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Setup of the quiet channel that carries AlertWatchService's ongoing notification. */
public final class WatchChannelFactory {
    private WatchChannelFactory() {
    }

    // Nothing has to exist before the channel is built; this marks the start of its setup.
    public static void initialize() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("eq_watch_v1", "경보 수신 상태", NotificationManager.IMPORTANCE_DEFAULT);
    }

    // The ongoing notification stays in the shade without a heads-up.
    public static void configureImportance(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
    }

    public static void configureSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void configureVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void configureLights(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
