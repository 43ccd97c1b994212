// Stand-in for two merged helpers under one shrunk name. As AppCompat's wrapper of a framework
// ActionMode.Callback: g is the callback, h the context, j the menu wrappers per menu, and i(mode)
// hands out one framework wrapper per mode. As Flutter's BasicMessageChannel: g is the messenger,
// h the channel name, and x(message, reply) sends a message to the Dart side.
package g6;

import android.content.Context;
import android.view.ActionMode;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;

public final class j_2 {
    public final Object g;
    public final Object h;
    public final Object j;
    private final ArrayList<j.e_2> modes = new ArrayList<>();

    public j_2(Context context, ActionMode.Callback callback) {
        this.g = callback;
        this.h = context;
        this.j = new o.k_2();
    }

    public j_2(BinaryMessenger messenger, String name) {
        this.g = messenger;
        this.h = name;
        this.j = null;
    }

    public j.e_2 i(j.a_2 mode) {
        for (j.e_2 wrapper : modes) {
            if (wrapper.b == mode) {
                return wrapper;
            }
        }
        j.e_2 wrapper = new j.e_2((Context) h, mode);
        modes.add(wrapper);
        return wrapper;
    }

    public void x(Object message, BinaryMessenger.BinaryReply reply) {
        ((BinaryMessenger) g).send((String) h, message, reply);
    }
}
