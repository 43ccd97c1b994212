// Stand-in for AndroidX's NotificationManagerCompat: posts through the platform NotificationManager.
package r;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class b0_2 {
    public final NotificationManager b;

    public b0_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id, Notification notification) {
        b.notify(null, id, notification);
    }
}
