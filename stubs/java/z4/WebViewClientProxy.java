// Stand-in for the webview plugin's WebViewClient proxy: the native instance whose callbacks are
// forwarded to Dart through its API.
package z4;

public class WebViewClientProxy {
	public final i instanceManager;

	public WebViewClientProxy(i instanceManager) {
		this.instanceManager = instanceManager;
	}
}
