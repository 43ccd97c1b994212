// Stand-in for a full-span item record of RecyclerView's staggered grid: f is its adapter position.
package d1;

public class k1_2 {
    public int f;

    public k1_2(int position) {
        this.f = position;
    }
}
