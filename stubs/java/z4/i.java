// Stand-in for a pigeon API class of the webview plugin (WebViewClient, WebChromeClient): holds
// the registrar its calls to Dart go through.
package z4;

import b0.PigeonApi;

public final class i {
	public final PigeonApi a;

	public i(PigeonApi a) {
		this.a = a;
	}
}
