package app.report;

import android.util.Log;

public final class FailureReporter {
    /**
     * Logs a failure that the caller then steps over.
     */
    public static void report(String message) {
        Log.e("FailureReporter", message);
    }
}
