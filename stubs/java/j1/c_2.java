// Stand-in for a failure-reporting helper under its shrunk name: hands on to
// app.report.FailureReporter.
package j1;

import app.report.FailureReporter;

public final class c_2 {
    public static void l(String message) {
        FailureReporter.report(message);
    }

    public static void p(String message) {
        FailureReporter.report(message);
    }
}
