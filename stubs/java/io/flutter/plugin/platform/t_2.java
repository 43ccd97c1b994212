// Stand-in for the Flutter engine's newer platform-views controller: registry f, context h, the
// engine's JNI bridge j (null until attached), accessibility delegate m, views n by id, and its
// channel handler v.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public final class t_2 {
    public final r_2 f = new r_2();
    public final Context h;
    public FlutterJNI j;
    public final AccessibilityHolder m = new AccessibilityHolder();
    public final HashMap<Integer, i> n = new HashMap<>();
    public final ChannelHandler v;

    public t_2(Context context) {
        this.h = context;
        this.v = new ChannelHandler(this, n, f, context);
    }

    public View l(int viewId) {
        i platformView = n.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    public void o() {
        m.a = null;
    }
}
