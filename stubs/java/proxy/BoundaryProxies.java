// Stand-in for AndroidX WebKit's boundary reflection helper: views an InvocationHandler from the
// WebView APK as one of the boundary interfaces.
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
	public static <T> T castTo(Class<T> type, InvocationHandler handler) {
		if (handler == null) return null;
		return type.cast(Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[]{type}, handler));
	}
}
