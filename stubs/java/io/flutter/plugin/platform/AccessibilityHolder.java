// Stand-in for the Flutter engine's accessibility-events delegate of a controller: a is the
// attached accessibility bridge, null when none is attached.
package io.flutter.plugin.platform;

public final class AccessibilityHolder {
    public io.flutter.view.i a;
}
