// Stand-in for AndroidX WebKit's lookup of the current WebView package before API 26, where the
// platform only offers it through reflection.
package webviewpackage;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

public final class WebViewPackageLookup {
	public static int loadMarker;

	public static PackageInfo loadCurrentWebViewPackage() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
	}
}
