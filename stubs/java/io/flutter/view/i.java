// Stand-in for the Flutter engine's AccessibilityBridge: nothing is read from it here.
package io.flutter.view;

public class i {
}
