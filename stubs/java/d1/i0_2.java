// Stand-in for RecyclerView's ItemHolderInfo: the list helpers only store and hand back instances.
package d1;

public class i0_2 {
}
