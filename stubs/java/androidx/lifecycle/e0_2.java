// Stand-in for a merged AndroidX helper: r is the API 29 bind that delivers the connection's
// callbacks on an executor, with the flags ConnectionTracker binds with.
package androidx.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class e0_2 {
	public static boolean r(Context context, Intent intent, Executor executor, ServiceConnection connection) {
		return context.bindService(intent, 4225, executor, connection);
	}
}
