// Stand-in for the Flutter engine's older platform-views controller, whose views are drawn through
// virtual displays: its channel handler B, accessibility delegate n, and w, whether views are kept
// in the native hierarchy.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class u_2 {
    public final ChannelHandler B;
    public final AccessibilityHolder n = new AccessibilityHolder();
    public boolean w;
    private final HashMap<Integer, i> views = new HashMap<>();

    public u_2(Context context, r_2 registry) {
        this.B = new ChannelHandler(this, views, registry, context);
    }

    public boolean j(int viewId) {
        return views.containsKey(viewId);
    }

    public View l(int viewId) {
        i platformView = views.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    public void o() {
        n.a = null;
    }
}
