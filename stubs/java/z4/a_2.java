// Stand-in for the webview plugin's error type: a code, a message and details, as Dart reports
// them.
package z4;

public final class a_2 extends Throwable {
	public a_2(String code, String message, Object details) {
		super(message);
	}
}
