/*
 * Reports whether the current user's storage is unlocked, through the UserManager system service.
 */
package app.locale;

import android.content.Context;
import android.os.UserManager;

public abstract class UserManagerHelper {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
