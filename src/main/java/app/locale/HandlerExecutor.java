/*
 * Executor that runs tasks by posting them to an Android Handler's queue. The mode, fixed at
 * construction, decides whether a refused post throws or is ignored.
 */
package app.locale;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    /**
     * Mode 0 checks for null and throws on refusal; any other value posts without checking.
     */
    public final int mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 rejects runnables the handler refuses; other modes ignore the result of post().
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(runnable);
                if (!this.handler.post(runnable)) {
                    // Handler.post returns false when the looper is exiting, so the task would
                    // never run.
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
