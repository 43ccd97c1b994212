// Stand-in for the Flutter engine's platform-views channel handler of one controller g: it
// creates, resizes, turns, touches, unfocuses and disposes the views that controller holds. No
// texture, virtual display or surface is drawn.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public final class ChannelHandler {
    public final Object g;
    private final Map<Integer, i> views;
    private final r_2 registry;
    private final Context context;

    ChannelHandler(Object controller, Map<Integer, i> views, r_2 registry, Context context) {
        this.g = controller;
        this.views = views;
        this.registry = registry;
        this.context = context;
    }

    private View view(int viewId) {
        i platformView = views.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    private void create(s4.f_2 request) {
        j_2 factory = registry.g.get(request.b);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.b);
        }
        Object args = request.i != null ? t4.r_2.a.b(request.i) : null;
        i platformView = factory.a(context, request.a, args);
        platformView.getView().setLayoutDirection(request.g);
        // An id already in use is overwritten here, while Flutter's controller throws for a view
        // id that was already created.
        views.put(request.a, platformView);
    }

    public void a(s4.h_2 request, a5.b_2 callback) {
        h(request.a, request.b, request.c);
        callback.reply(null);
    }

    public long c(s4.f_2 request) {
        create(request);
        return request.a;
    }

    public void h(int viewId, double width, double height) {
        // Sizes are taken as pixels, while Flutter's controller scales logical sizes by the screen
        // density first.
        view(viewId).setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
    }

    public void i(int viewId, int direction) {
        view(viewId).setLayoutDirection(direction);
    }

    public void m(s4.g_2 touch) {
        view(touch.a).dispatchTouchEvent(touch.b);
    }

    public void n(int viewId) {
        view(viewId).clearFocus();
    }

    public void t(int viewId) {
        views.remove(viewId);
    }

    public void u(s4.f_2 request) {
        create(request);
    }
}
