package app.webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

/**
 * Stands for a WebView APK without the support library: it reports no features, so nothing
 * should reach into it, and anything that does fails.
 */
public final class UnsupportedWebkitProvider implements WebkitProvider {
	private static final String UNSUPPORTED = "This should never happen: the WebView APK does not support the support library, and this call should have been guarded by a feature check";

	@Override
	public Object getWebkitToCompatConverter() {
		throw new UnsupportedOperationException(UNSUPPORTED);
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		throw new UnsupportedOperationException(UNSUPPORTED);
	}

	@Override
	public String[] getWebViewFeatures() {
		return new String[0];
	}
}
