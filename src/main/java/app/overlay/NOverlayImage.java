/*
 * Overlay image reference: a path plus an ImageSourceMode that decides how the path is resolved.
 * applyTo builds an image object from it and passes it to a callback. Mode ordinals 1 to 3 treat
 * the path as a file. Ordinal 0 joins it to the Flutter assets location held in PluginState, which
 * must have been set before the call.
 */
package app.overlay;

import androidx.lifecycle.b0_2;

import app.assets.AssetsConfig;
import app.image.ImageSourceMode;
import app.plugin.PluginState;

import com.naver.maps.map.overlay.e_2;

import java.io.File;
import java.util.function.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NOverlayImage {
    public static final int DEFAULT_FLAGS = 0;
    public final String path;
    public final ImageSourceMode mode;

    static {
        // Creates and discards one instance with an empty path when the class loads; nothing keeps
        // it.
        new NOverlayImage("", ImageSourceMode.TEMP);
    }

    public NOverlayImage(String path, ImageSourceMode mode) {
        // Null paths fail here with NullPointerException.
        path.getClass();
        this.path = path;
        this.mode = mode;
    }

    public final void applyTo(Consumer valueCallback) {
        int ordinal = this.mode.ordinal();
        String str = this.path;
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                // The path is used as a file path without checking that the file exists.
                valueCallback.accept(new e_2(new File(str)));
                return;
            }
            // Reached only for an ordinal above 3, that is, if the enum gains constants without a
            // branch here.
            throw new NoWhenBranchMatchedException();
        }
        // Ordinal 0: the path is relative to the Flutter assets directory.
        str.getClass();
        b0_2 flutterAssets = PluginState.flutterAssets;
        // PluginState.flutterAssets must be set first; throw null only runs if the call below
        // returns.
        if (flutterAssets == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flutterAssets");
            throw null;
        }
        AssetsConfig assets = (AssetsConfig) flutterAssets.g;
        // For example, a base of "/assets" and a path of "icons/pin.png" give
        // "/assets/icons/pin.png" on a platform that uses "/".
        String assetPath = assets.location.path + File.separator + str;
        valueCallback.accept(new e_2(assetPath));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NOverlayImage)) {
            return false;
        }
        NOverlayImage nOverlayImage = (NOverlayImage) obj;
        return Intrinsics.areEqual(this.path, nOverlayImage.path) && this.mode == nOverlayImage.mode;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares path and mode.
        return this.mode.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NOverlayImage(path=" + this.path + ", mode=" + this.mode + ')';
    }
}
