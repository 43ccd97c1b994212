// Stand-in for the Flutter engine's platform-views accessibility delegate: f attaches and o
// detaches the accessibility bridge, l finds a platform view, j tells whether it is drawn through
// a virtual display, x whether the engine draws with surface control.
package io.flutter.plugin.platform;

import android.view.View;

public interface n_2 {
    void f(io.flutter.view.i accessibilityBridge);

    boolean j(int viewId);

    View l(int viewId);

    void o();

    boolean x();
}
