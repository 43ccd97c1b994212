// Stand-in for the webview plugin's pigeon registrar base: f logs a call to Dart that failed.
package b0;

import android.util.Log;

public class e_2 {
	public static void f(Throwable error) {
		Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage() + ", Stacktrace: " + Log.getStackTraceString(error));
	}
}
