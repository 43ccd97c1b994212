// Stand-in for the webview plugin's WebChromeClient proxy: b is its API; h is read only to load
// the class.
package z4;

public class r0_2 {
	public static int h;
	public final i b;

	public r0_2(i b) {
		this.b = b;
	}
}
