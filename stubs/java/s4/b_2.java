// Stand-in for the Flutter engine's key-event channel: a is its message channel to Dart.
package s4;

import io.flutter.plugin.common.BinaryMessenger;

public final class b_2 {
    public final g6.j_2 a;

    public b_2(BinaryMessenger messenger) {
        this.a = new g6.j_2(messenger, "flutter/keyevent");
    }
}
