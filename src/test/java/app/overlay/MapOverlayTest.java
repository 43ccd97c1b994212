/*
 * Checks the overlay values built from Dart-side data. MultipartPathFactory.fromMap builds an
 * NMultipartPath from a map of coordinates and colors; NOverlayCaption writes its fields through
 * consumers in a fixed order, with its width scaled by screen density; and NOverlayImage resolves
 * an asset path through PluginState.flutterAssets, or a file path, into an e_2. Every consumer
 * here appends to written, so the order of the writes shows up as list order.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.b0_2;

import app.assets.AssetsConfig;
import app.image.ImageSourceMode;
import app.plugin.PluginState;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapOverlayTest {
    /**
     * Tests change the shared system density, so the original is saved here and restored after
     * each test.
     */
    private final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    private final float density = metrics.density;
    private final List<Object> written = new ArrayList<>();
    private final Consumer<Object> write = written::add;

    @After
    public void restoreDensity() {
        metrics.density = density;
    }

    private static Map<String, Object> coord(Object lat, Object lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        return map;
    }

    private static Map<String, Object> path(Object coords) {
        Map<String, Object> map = new HashMap<>();
        map.put("coords", coords);
        map.put("color", 0xFF0000FF);
        // outlineColor is given as a Long while the other colors are Integers; the expected path
        // shows 0xFFFFFFFFL becoming the int 0xFFFFFFFF.
        map.put("outlineColor", 0xFFFFFFFFL);
        map.put("passedColor", 0x80808080);
        map.put("passedOutlineColor", 0);
        return map;
    }

    @Test
    public void fromMapReadsCoordsAndColors() {
        NMultipartPath built = MultipartPathFactory.fromMap(path(Arrays.asList(coord(37.5, 127.0), coord(35.1, 129.0))));
        assertEquals(new NMultipartPath(Arrays.asList(new LatLng(37.5, 127.0), new LatLng(35.1, 129.0)),
                0xFF0000FF, 0xFFFFFFFF, 0x80808080, 0), built);
    }

    @Test
    public void fromMapRejectsMissingOrNonDoubleCoords() {
        // A missing coords list or a null lat throws NullPointerException.
        assertThrows(NullPointerException.class, () -> MultipartPathFactory.fromMap(path(null)));
        assertThrows(NullPointerException.class, () -> MultipartPathFactory.fromMap(path(Arrays.asList(coord(37.5, null)))));
        // An Integer coordinate such as 37 throws ClassCastException, so coordinates must be
        // Doubles.
        assertThrows(ClassCastException.class, () -> MultipartPathFactory.fromMap(path(Arrays.asList(coord(37, 127.0)))));
    }

    @Test
    public void captionWritesFieldsInOrderWithDensityScaledWidth() {
        metrics.density = 2.75f;
        // The width 100 at density 2.75 is written as 275, while the six other fields pass through
        // unchanged, in argument order.
        new NOverlayCaption("Seoul", 12f, 1, 2, 3.0, 18.0, 100.0).applyTo(write, write, write, write, write, write, write);
        assertEquals(Arrays.asList("Seoul", 12f, 1, 2, 3.0, 18.0, 275), written);
    }

    @Test
    public void captionSkipsWidthAtZeroDensityOrNaN() {
        // At density 0, and again with a NaN width, the width write is skipped, so each call adds
        // only six values.
        metrics.density = 0f;
        new NOverlayCaption("a", 1f, 0, 0, 0.0, 1.0, 100.0).applyTo(write, write, write, write, write, write, write);
        assertEquals(6, written.size());
        metrics.density = 2f;
        new NOverlayCaption("a", 1f, 0, 0, 0.0, 1.0, Double.NaN).applyTo(write, write, write, write, write, write, write);
        assertEquals(12, written.size());
    }

    @Test
    public void imageResolvesAssetAndFilePaths() {
        // Asset paths are joined under the configured root flutter_assets with the platform
        // separator.
        PluginState.flutterAssets = new b0_2(new AssetsConfig("flutter_assets"), null);
        new NOverlayImage("icons/pin.png", ImageSourceMode.ASSET).applyTo(write);
        new NOverlayImage("/data/pin.png", ImageSourceMode.FILE).applyTo(write);
        assertEquals("flutter_assets" + File.separator + "icons/pin.png", ((e_2) written.get(0)).assetPath);
        assertEquals(new File("/data/pin.png"), ((e_2) written.get(1)).file);
    }

    @Test
    public void assetImageNeedsFlutterAssets() {
        PluginState.flutterAssets = null;
        // With no flutterAssets, applyTo throws before writing anything.
        assertThrows(RuntimeException.class, () -> new NOverlayImage("a.png", ImageSourceMode.ASSET).applyTo(write));
        assertTrue(written.isEmpty());
    }
}
