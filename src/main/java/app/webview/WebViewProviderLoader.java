/*
 * Creates the single WebkitProvider during class initialization: it builds an invocation handler
 * through GlueFactoryLoader, casts that handler to the boundary provider-factory interface, and
 * wraps the result in b0_2 with 25. If the provider class cannot be found, it uses
 * UnsupportedWebkitProvider instead.
 */
package app.webview;

import androidx.lifecycle.b0_2;

import glue.GlueFactoryLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import proxy.BoundaryProxies;

public abstract class WebViewProviderLoader {
	public static final WebkitProvider providerFactory;

	static {
		WebkitProvider compat;
		try {
			InvocationHandler invocationHandler = GlueFactoryLoader.createProviderFactoryHandler();
			compat = new b0_2(25, (WebViewProviderFactoryBoundaryInterface)BoundaryProxies.castTo(WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
		} catch (ClassNotFoundException e) {
			// falls back when the provider class cannot be loaded
			compat = new UnsupportedWebkitProvider();
		} catch (IllegalAccessException e) {
			// Any other reflective failure aborts class initialization, so the first access throws
			// ExceptionInInitializerError and later accesses throw NoClassDefFoundError.
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
		providerFactory = compat;
	}
}
