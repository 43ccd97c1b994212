// Stand-in for the Flutter engine's PlatformViewFactory: a(context, viewId, args) makes the view.
package io.flutter.plugin.platform;

import android.content.Context;

public interface j_2 {
    i a(Context context, int viewId, Object args);
}
