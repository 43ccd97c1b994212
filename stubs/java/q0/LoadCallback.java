// Stand-in for EmojiCompat's loader callback of its background initializer: hands the outcome to
// the caller's callback, then shuts the loading executor down.
package q0;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    private final p6.d_2 callback;
    private final ThreadPoolExecutor executor;

    public LoadCallback(p6.d_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Typeface typeface) {
        try {
            callback.onLoaded(typeface);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.s(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
