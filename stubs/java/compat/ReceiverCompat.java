// Stand-in for AndroidX's ContextCompat receiver permission: below API 26 a not-exported receiver
// is guarded by the app's own dynamic-receiver permission.
package compat;

import android.content.Context;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static String flags(Context context) {
        return context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
