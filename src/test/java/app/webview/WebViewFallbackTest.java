/*
 * Checks that without the support-library glue, the provider factory falls back to
 * UnsupportedWebkitProvider and the multi-profile feature reports unsupported. Initializing
 * FeatureFlags fails with an UnsupportedOperationException wrapped in ExceptionInInitializerError.
 */
package app.webview;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The host's WebView carries no support-library glue.
@RunWith(RobolectricTestRunner.class)
public class WebViewFallbackTest {
    @Test
    public void withoutTheGlueNothingIsSupported() {
        assertTrue(WebViewProviderLoader.providerFactory instanceof UnsupportedWebkitProvider);
        assertFalse(FeatureRegistry.multiProfileFeature.isSupported());
        // Reading compatCallback triggers FeatureFlags' static initialization, which is where the
        // failure surfaces.
        assertTrue(assertThrows(ExceptionInInitializerError.class, () -> FeatureFlags.compatCallback.getClass()).getCause()
                instanceof UnsupportedOperationException);
    }
}
