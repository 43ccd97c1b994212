// Stand-in for the Flutter engine's PlatformView: the native view a plug-in shows.
package io.flutter.plugin.platform;

import android.view.View;

public interface i {
    View getView();
}
