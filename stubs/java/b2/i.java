// Stand-in for Play services' ListenerHolder: a listener, its key c, and the executor its calls
// run on.
package b2;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class i {
    public final Object c;
    private final Executor executor;
    private final Object listener;

    // Calls run on the delivering thread.
    public i(Object listener) {
        this(Runnable::run, listener, new g_2(listener));
    }

    public i(Executor executor, Object listener, g_2 key) {
        this.executor = executor;
        this.listener = listener;
        this.c = key;
    }

    public void a(Consumer<Object> call) {
        executor.execute(() -> call.accept(listener));
    }
}
