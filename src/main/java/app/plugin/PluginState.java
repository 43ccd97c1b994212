package app.plugin;

import androidx.lifecycle.b0_2;

/**
 * State the map plugin's side sets when it is attached: flutterAssets holds in g the
 * app.assets.AssetsConfig of the Flutter assets.
 */
public final class PluginState {
    public static b0_2 flutterAssets;
}
