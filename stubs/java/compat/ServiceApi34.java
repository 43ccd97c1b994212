// Stand-in for AndroidX's ServiceCompat (API 34): starts the service in the foreground with a type.
package compat;

import android.app.Notification;
import android.app.Service;

public final class ServiceApi34 {
    private ServiceApi34() {
    }

    public static void startForegroundTyped(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
