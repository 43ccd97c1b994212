/*
 * Holds WebView feature checks; building multiProcessFeature at class load adds it to
 * FeatureCheck.values.
 */
package app.webview;

public abstract class FeatureRegistry {
	public static final FeatureCheck multiProcessFeature = new FeatureCheck(2, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");
	public static final MultiProcessFeatureChecker multiProfileFeature = new MultiProcessFeatureChecker(1, "MULTI_PROFILE", "MULTI_PROFILE");
}
