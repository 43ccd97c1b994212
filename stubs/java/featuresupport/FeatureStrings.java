// Stand-in for AndroidX WebKit's WebViewFeature.isFeatureSupported: a feature named by its public
// name is supported when any feature built under that name is.
package featuresupport;

import app.webview.FeatureCheck;
import app.webview.FeatureRegistry;

public final class FeatureStrings {
	public static boolean containsFeature(String feature) {
		// makes sure the registry's features are built
		FeatureCheck registered = FeatureRegistry.multiProcessFeature;
		for (FeatureCheck check : FeatureCheck.values) {
			if (check.name.equals(feature) && check.isSupported()) return true;
		}
		return false;
	}
}
