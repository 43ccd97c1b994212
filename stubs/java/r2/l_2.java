// Stand-in for Play services' queue of a task's completion listeners.
package r2;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class l_2 extends ConcurrentLinkedQueue<d_2> {
    public void f(d_2 listener) {
        add(listener);
    }
}
