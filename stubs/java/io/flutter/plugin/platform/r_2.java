// Stand-in for the Flutter engine's platform-view registry: g maps a view type to its factory.
package io.flutter.plugin.platform;

import java.util.HashMap;

public final class r_2 {
    public final HashMap<String, j_2> g = new HashMap<>();
}
