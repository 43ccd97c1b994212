/*
 * Makes the glue reachable, then checks how MultiProcessFeatureChecker decides support. Each test
 * starts with every method of the shadow's WebView factory provider proxied to return the glue's
 * class loader, and with the feature list and multi-process flag set as static fields. Mode 0
 * needs its feature listed and a WebView version code of at least 636700000. Mode 2 follows the
 * multi-process flag and the feature list.
 */
package app.webview;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.webkit.WebViewFactoryProvider;

import java.lang.reflect.Proxy;
import org.chromium.support_lib_glue.SupportLibReflectionUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

// A sandbox of its own, whose WebView class loader holds the glue.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.chromium.support_lib_glue")
public class WebViewGlueTest {
    @Before
    public void handOutTheGlue() {
        ClassLoader loader = SupportLibReflectionUtil.class.getClassLoader();
        // The field is private to ShadowWebView, so it is replaced by reflection; whatever the
        // code asks the provider for, the proxy returns the glue loader.
        ReflectionHelpers.setStaticField(ShadowWebView.class, "webViewFactoryProvider",
                Proxy.newProxyInstance(loader, new Class<?>[]{WebViewFactoryProvider.class}, (proxy, method, args) -> loader));
        SupportLibReflectionUtil.features = new String[]{"VERSIONED", "MULTI_PROFILE", "MULTI_PROCESS_QUERY", "PREFETCH_V1"};
        SupportLibReflectionUtil.multiProcessEnabled = true;
    }

    @Test
    public void mode0NeedsTheFeatureAndAWebViewFrom636700000() {
        // With the glue present, the callback holds the glue's own converter object.
        assertSame(SupportLibReflectionUtil.converter, FeatureFlags.compatCallback.g);
        MultiProcessFeatureChecker versioned = new MultiProcessFeatureChecker(0, "VERSIONED", "VERSIONED");
        PackageInfo webView = new PackageInfo();
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The boundary is inclusive: 636700000 passes and 636699999 fails.
        webView.setLongVersionCode(636700000L);
        assertTrue(versioned.isSupported());
        webView.setLongVersionCode(636699999L);
        assertFalse(versioned.isSupported());
        webView.setLongVersionCode(700000000L);
        // A high version is not enough once the feature list is empty.
        SupportLibReflectionUtil.features = new String[0];
        assertFalse(versioned.isSupported());
    }

    @Test
    public void otherModesFollowTheRegisteredMultiProfileFeature() {
        // Nothing in this sandbox builds a MULTI_PROFILE checker: the registry holds it.
        MultiProcessFeatureChecker prefetch = new MultiProcessFeatureChecker(2, "PREFETCH", "PREFETCH_V1");
        assertTrue(prefetch.isSupported());
        assertTrue(FeatureRegistry.multiProfileFeature.isSupported());
        // Turning multi-process off disables prefetch even though PREFETCH_V1 is still listed.
        SupportLibReflectionUtil.multiProcessEnabled = false;
        assertFalse(prefetch.isSupported());
        SupportLibReflectionUtil.multiProcessEnabled = true;
        // Dropping VERSIONED and MULTI_PROCESS_QUERY from the list turns prefetch off while
        // PREFETCH_V1 stays.
        SupportLibReflectionUtil.features = new String[]{"MULTI_PROFILE", "PREFETCH_V1"};
        assertFalse(prefetch.isSupported());
    }
}
