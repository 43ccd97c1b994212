// Stand-in for AndroidX's ContextCompat (API 26): registers a receiver with its flags.
package receivercompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverApi26 {
    private ReceiverApi26() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                String permission, Handler scheduler, int flags) {
        context.registerReceiver(receiver, filter, permission, scheduler, flags);
    }
}
