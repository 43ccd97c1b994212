// Stand-in for AndroidX's LinearLayoutManager: u0 (smoothScrollToPosition) starts a smooth scroller
// toward a position; v0 (startSmoothScroll) keeps it as the running one.
package androidx.recyclerview.widget;

import android.content.Context;

import listview.ListSmoothScroller;

public class LinearLayoutManager {
    public ListSmoothScroller smoothScroller;

    public LinearLayoutManager(Context context) {
    }

    public void u0(RecyclerView recyclerView, int position) {
        ListSmoothScroller scroller = new ListSmoothScroller(recyclerView.getContext());
        scroller.targetPosition = position;
        v0(scroller);
    }

    public void v0(ListSmoothScroller scroller) {
        this.smoothScroller = scroller;
    }
}
