package app.webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/**
 * The support-library side of the WebView APK: its converter, its statics and the features it
 * reports.
 */
public interface WebkitProvider {
	Object getWebkitToCompatConverter();

	StaticsBoundaryInterface getStatics();

	String[] getWebViewFeatures();
}
