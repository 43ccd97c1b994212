// Stand-in for RecyclerView's LayoutManager as the orientation helper uses it: u(index) is the
// child view at that index of the laid-out list.
package d1;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManager {
    public final ViewGroup a;

    public LayoutManager(ViewGroup list) {
        this.a = list;
    }

    public View u(int index) {
        return a.getChildAt(index);
    }
}
