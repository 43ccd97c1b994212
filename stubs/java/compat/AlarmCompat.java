// Stand-in for AndroidX's AlarmManagerCompat.
package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmCompat {
    private AlarmCompat() {
    }

    /**
     * No API-level check, unlike AndroidX, which falls back below API 23.
     */
    public static void setExactAndAllowWhileIdle(AlarmManager alarms, int type, long triggerAt, PendingIntent operation) {
        alarms.setExactAndAllowWhileIdle(type, triggerAt, operation);
    }

    public static void setAndAllowWhileIdle(AlarmManager alarms, int type, long triggerAt, PendingIntent operation) {
        alarms.setAndAllowWhileIdle(type, triggerAt, operation);
    }
}
