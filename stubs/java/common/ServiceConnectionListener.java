// Stand-in for Play services' service connection type that ConnectionTracker binds with.
package common;

import android.content.ServiceConnection;

public interface ServiceConnectionListener extends ServiceConnection {
}
