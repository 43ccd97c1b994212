package f6;

import app.teldelix.DeviceAdminBase;

/**
 * The app's device admin receiver; a is its marker value.
 */
public final class o_2 extends DeviceAdminBase {
    public static final int a = DEFAULT;
}
