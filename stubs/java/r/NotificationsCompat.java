// Stand-in for AndroidX's NotificationManagerCompat.areNotificationsEnabled.
package r;

import android.app.NotificationManager;

public final class NotificationsCompat {
    private NotificationsCompat() {
    }

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        // Calls the API 24 method, unlike AndroidX's older-version fallback.
        return manager.areNotificationsEnabled();
    }
}
