// Stand-in for RecyclerView's Adapter: makes and binds the rows, and tells observers of a changed
// row through observable.
package listview;

import android.database.Observable;
import android.view.ViewGroup;

import java.util.function.IntConsumer;

public abstract class ItemListAdapter {
    public final Changes observable = new Changes();

    public abstract int getItemCount();

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    /** Binds holder to the row at position, as the list does before it shows the row. */
    public final void bindViewHolder(ItemViewHolder holder, int position) {
        holder.position = position;
        onBindViewHolder(holder, position);
    }

    public static final class Changes extends Observable<IntConsumer> {
        public void notifyItemChanged(int position) {
            for (IntConsumer observer : mObservers) {
                observer.accept(position);
            }
        }
    }
}
