// Stand-in for AndroidX WebKit's glue communicator: asks the WebView APK, through WebView's class
// loader, for its support-library glue. A WebView without that glue (as under the host) makes
// Class.forName throw ClassNotFoundException.
package glue;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class GlueFactoryLoader {
	public static InvocationHandler createProviderFactoryHandler() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Class<?> fetcher = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
		return (InvocationHandler) fetcher.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
	}
}
