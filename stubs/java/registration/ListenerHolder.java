// Stand-in for Play services' ListenerHolder as the location code builds it: b2.i whose calls run
// on the looper, keyed by a ListenerKey.
package registration;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder extends b2.i {
    public final Object listenerKey;

    public ListenerHolder(Looper looper, Object listener, String type) {
        super(new Handler(looper)::post, listener, new ListenerKey(type, listener));
        this.listenerKey = this.c;
    }
}
