// Stand-in for RecyclerView's InfoRecord: flags a, pre-layout info b, post-layout info c, and the
// pool d that a() takes records from and d.d(record) gives them back to.
package d1;

import java.util.ArrayDeque;

public class o1 {
    public static final Pool d = new Pool();
    public int a;
    public i0_2 b;
    public i0_2 c;

    public static o1 a() {
        o1 record = d.pooled.poll();
        return record != null ? record : new o1();
    }

    public static final class Pool {
        private final ArrayDeque<o1> pooled = new ArrayDeque<>();

        public void d(o1 record) {
            if (pooled.size() < 20) {
                pooled.push(record);
            }
        }
    }
}
