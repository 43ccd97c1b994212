// Stand-in for AndroidX's runnable that hands a retrieved typeface to the request's callback
// (kind 0, the only kind here).
package b0;

import android.graphics.Typeface;

public final class a_2 implements Runnable {
    private final s4.j_2 callback;
    private final Typeface typeface;

    public a_2(s4.j_2 callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
