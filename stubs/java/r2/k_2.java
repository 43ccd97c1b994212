// Stand-in for Play services' Task: it completes once, with a result or a failure, and then runs
// each completion listener queued in b.
package r2;

public class k_2 {
    public final l_2 b = new l_2();
    public volatile boolean complete;
    public Object result;
    public Exception exception;

    // Completes the task with value, unless it is already complete.
    public void g(Object value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            result = value;
            complete = true;
        }
        i();
    }

    public void setException(Exception failure) {
        synchronized (this) {
            if (complete) {
                return;
            }
            exception = failure;
            complete = true;
        }
        i();
    }

    // Runs and drops the queued listeners once the task is complete; later ones wait for the next call.
    public void i() {
        if (!complete) {
            return;
        }
        d_2 listener;
        while ((listener = b.poll()) != null) {
            listener.b(this);
        }
    }
}
