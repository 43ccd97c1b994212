// Stand-in for the Flutter engine's JNI bridge: there is no native engine; it only reports whether
// the engine was started with surface control.
package io.flutter.embedding.engine;

public class FlutterJNI {
    private final boolean surfaceControlEnabled;

    public FlutterJNI(boolean surfaceControlEnabled) {
        this.surfaceControlEnabled = surfaceControlEnabled;
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
