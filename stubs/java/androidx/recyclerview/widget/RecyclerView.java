// Stand-in for AndroidX's RecyclerView (no layout of its own): the list view a layout manager
// scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }
}
