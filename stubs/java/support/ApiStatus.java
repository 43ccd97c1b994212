// Stand-in for Play services' direct executor: runs each task on the calling thread.
package support;

import java.util.concurrent.Executor;

public final class ApiStatus implements Executor {
    public static final ApiStatus DEFAULT = new ApiStatus();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
