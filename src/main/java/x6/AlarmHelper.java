package x6;

import android.content.Context;
import android.os.Vibrator;

/** Ends what a ringing alarm leaves running besides its sound: the vibration. */
public final class AlarmHelper {
    private AlarmHelper() {
    }

    public static void cancelAll(Context context) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null) vibrator.cancel();
    }
}
