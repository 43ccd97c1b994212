// Stand-in for Play services' failure listener entry: when the task fails, its failure goes to the
// listener on the executor.
package r2;

import java.util.concurrent.Executor;

public final class j_2 implements d_2 {
    private final Executor executor;
    private final m2.b_2 listener;

    public j_2(Executor executor, m2.b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void b(k_2 task) {
        Exception failure = task.exception;
        if (failure != null) {
            executor.execute(() -> listener.a(failure));
        }
    }
}
