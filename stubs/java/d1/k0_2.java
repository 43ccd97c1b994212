// Stand-in for RecyclerView's OrientationHelper: the list's padded bounds (d start, c end) and a
// child's bounds (b start, a end) along the vertical or horizontal axis.
package d1;

import android.view.View;
import android.view.ViewGroup;

public class k0_2 {
    public final LayoutManager b;
    private final boolean vertical;

    public k0_2(LayoutManager layoutManager, boolean vertical) {
        this.b = layoutManager;
        this.vertical = vertical;
    }

    public int d() {
        ViewGroup list = b.a;
        return vertical ? list.getPaddingTop() : list.getPaddingLeft();
    }

    public int c() {
        ViewGroup list = b.a;
        return vertical ? list.getHeight() - list.getPaddingBottom() : list.getWidth() - list.getPaddingRight();
    }

    public int b(View child) {
        return vertical ? child.getTop() : child.getLeft();
    }

    public int a(View child) {
        return vertical ? child.getBottom() : child.getRight();
    }
}
