// Stand-in for a failure-reporting helper under its shrunk name: hands on to
// app.report.FailureReporter.
package a5;

import app.report.FailureReporter;

public final class c_2 {
    public static void a() {
        FailureReporter.report("failure");
    }

    public static void g(String message) {
        FailureReporter.report(message);
    }

    public static void m(String message) {
        FailureReporter.report(message);
    }

    public static void n(String message, String detail) {
        FailureReporter.report(message + detail);
    }
}
