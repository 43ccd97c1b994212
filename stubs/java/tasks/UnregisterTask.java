// Stand-in for Play services' continuation entry: once the task completes, the continuation's
// value completes the result task, on the executor.
package tasks;

import java.util.concurrent.Executor;

import scopes.ApiScope;

public final class UnregisterTask implements r2.d_2 {
    private final Executor executor;
    private final ApiScope continuation;
    private final ListenerTask result;

    public UnregisterTask(Executor executor, ApiScope continuation, ListenerTask result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void b(r2.k_2 task) {
        executor.execute(() -> result.g(continuation.then(task)));
    }
}
