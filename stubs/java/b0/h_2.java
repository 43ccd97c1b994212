// Stand-in for AndroidX's font-request result: typeface a when reason b is 0, else the failure.
package b0;

import android.graphics.Typeface;

public final class h_2 {
    public final Typeface a;
    public final int b;

    public h_2(Typeface typeface, int reason) {
        this.a = typeface;
        this.b = reason;
    }
}
