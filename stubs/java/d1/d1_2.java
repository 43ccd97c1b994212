// Stand-in for RecyclerView's ViewHolder: the list helpers only use it as a key.
package d1;

public class d1_2 {
}
