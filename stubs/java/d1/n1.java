// Stand-in for RecyclerView's bounds flags. b/c are the parent's start and end, d/e the child's.
// a holds four groups of three bits (greater 1, equal 2, less 4) for: child start against parent
// start, child start against parent end, child end against parent start, child end against parent
// end. a() holds when each group that has bits set contains the result of its comparison.
package d1;

public class n1 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean a() {
        int[] results = {compare(d, b), compare(d, c), compare(e, b), compare(e, c)};
        for (int group = 0; group < 4; group++) {
            int bits = (a >> (group * 4)) & 7;
            if (bits != 0 && (bits & results[group]) == 0) {
                return false;
            }
        }
        return true;
    }
}
