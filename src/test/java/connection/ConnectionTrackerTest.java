/*
 * Checks that ConnectionTracker.bind refuses, and binds nothing for, a service in a package
 * flagged as stopped. It binds a service in the app's own package, and unbind does not pass on an
 * IllegalArgumentException thrown by the context.
 */
package connection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import common.ServiceConnectionListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    @Test
    public void bindsUnlessThePackageIsStoppedAndUnbindsQuietly() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionTracker tracker = new ConnectionTracker();
        ServiceConnectionListener connection = new ServiceConnectionListener() {
            public void onServiceConnected(ComponentName name, IBinder service) {}

            public void onServiceDisconnected(ComponentName name) {}
        };
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        // FLAG_STOPPED marks the installed package as force-stopped, which is what makes bind
        // return false.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        assertFalse(tracker.bind(app, "test", new Intent().setClassName(stopped.packageName, "S"), connection, null));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // Runnable::run as executor runs any posted work on the calling thread.
        assertTrue(tracker.bind(app, "test", new Intent().setClassName(app, "S"), connection, Runnable::run));
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        tracker.unbind(app, connection);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        // No assertion follows: the test passes only if this unbind does not rethrow the
        // IllegalArgumentException the shadow now throws.
        tracker.unbind(app, connection);
    }
}
