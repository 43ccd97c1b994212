package app.webview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A WebView feature under its public name and under the name that the WebView APK reports. kind 2,
 * the one in use, marks a feature that the framework never provides itself, so only the WebView
 * APK can support it.
 */
public class FeatureCheck {
	// Every feature built so far, looked up by public name.
	public static final List<FeatureCheck> values = new ArrayList<>();

	public final String name;
	public final String internalName;

	public FeatureCheck(int kind, String name, String internalName) {
		this.name = name;
		this.internalName = internalName;
		values.add(this);
	}

	public boolean isSupported() {
		return Arrays.asList(WebViewProviderLoader.providerFactory.getWebViewFeatures()).contains(this.internalName);
	}
}
