// Stand-in for AndroidX's ServiceCompat (API 29): starts the service in the foreground with a type.
package compat;

import android.app.Notification;
import android.app.Service;

public final class ServiceApi29 {
    private ServiceApi29() {
    }

    public static void startForegroundTyped(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
