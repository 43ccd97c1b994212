// Stand-in for AndroidX's ContextCompat.checkSelfPermission and ActivityCompat.requestPermissions.
package r;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * Needs API 23, while ActivityCompat answers directly on older versions.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
