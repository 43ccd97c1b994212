package app.webview;

import androidx.lifecycle.b0_2;

/**
 * Holds one shared b0_2 built from 26 and the loaded provider's webkit-to-compat converter.
 */
public abstract class FeatureFlags {
	public static final b0_2 compatCallback = new b0_2(26, WebViewProviderLoader.providerFactory.getWebkitToCompatConverter());
}
