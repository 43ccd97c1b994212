// Stand-in for Play services' looper executor: runs each task on its looper.
package h2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class a_2 extends Handler implements Executor {
    public a_2(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }
}
