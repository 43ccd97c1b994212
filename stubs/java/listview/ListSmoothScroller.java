// Stand-in for RecyclerView's LinearSmoothScroller: the scroll speed and the offset that brings a
// view into the box (-1 snaps its start, 1 its end, 0 the nearer edge).
package listview;

import android.content.Context;
import android.util.DisplayMetrics;

public class ListSmoothScroller {
    public int targetPosition = -1;

    public ListSmoothScroller(Context context) {
    }

    /** Milliseconds to scroll one pixel: 25 ms an inch. */
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        return 25.0f / displayMetrics.densityDpi;
    }

    public int calculateOffsetToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) {
            return boxStart - viewStart;
        }
        if (snapPreference == 1) {
            return boxEnd - viewEnd;
        }
        int toStart = boxStart - viewStart;
        if (toStart > 0) {
            return toStart;
        }
        int toEnd = boxEnd - viewEnd;
        return toEnd < 0 ? toEnd : 0;
    }
}
