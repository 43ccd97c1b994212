// Stand-in for a text widget that a loaded typeface is applied to.
package widget;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
