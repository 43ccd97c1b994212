package f6;

import app.teldelix.DeviceAdminBase;

/**
 * The app's device admin receiver.
 */
public final class AdminReceiver extends DeviceAdminBase {
}
