// Stand-in for a merged AndroidX helper that plays several roles chosen by its kind (the WebView
// provider adapter of kind 25, the compat-converter holder of kind 26) and that also serves as a
// plain two-value holder (g, h).
package androidx.lifecycle;

import app.webview.WebkitProvider;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import proxy.BoundaryProxies;

public class b0_2 implements WebkitProvider {
	public final int kind;
	public final Object g;
	public final Object h;

	public b0_2(int kind, Object g) {
		this.kind = kind;
		this.g = g;
		this.h = null;
	}

	public b0_2(Object g, Object h) {
		this.kind = -1;
		this.g = g;
		this.h = h;
	}

	public void u(boolean flag) {
	}

	public void v(int n) {
	}

	// Kind 25: g is the WebView APK's provider factory, seen through its boundary interface.
	@Override
	public Object getWebkitToCompatConverter() {
		return ((WebViewProviderFactoryBoundaryInterface) g).getWebkitToCompatConverter();
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		return BoundaryProxies.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) g).getStatics());
	}

	@Override
	public String[] getWebViewFeatures() {
		return ((WebViewProviderFactoryBoundaryInterface) g).getSupportedFeatures();
	}
}
