// Stand-in for RecyclerView's ViewHolder: a row's view and the position it is bound to.
package listview;

import android.view.View;

public abstract class ItemViewHolder {
    public final View itemView;
    int position = -1;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getItemPosition() {
        return position;
    }
}
