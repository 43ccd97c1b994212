// Stand-in for the Flutter engine's text-input channel (g is its native method handler), which
// here also takes a font request's outcome: the typeface, or the failure reason.
package s4;

import android.graphics.Typeface;

public class j_2 {
    public Object g;
    public Typeface typeface;
    public int failureReason;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }

    public void onTypefaceRequestFailed(int reason) {
        this.failureReason = reason;
    }
}
