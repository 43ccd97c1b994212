/*
 * Abstract device admin receiver that adds only the constant DEFAULT, set to 0.
 */
package app.teldelix;

import android.app.admin.DeviceAdminReceiver;

public abstract class DeviceAdminBase extends DeviceAdminReceiver {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
