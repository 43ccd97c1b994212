// Stand-in for EmojiCompat's font-request loader: on its executor it fetches the emoji font from
// the device's font provider through the framework's FontsContract.
package q0;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class FontLoader implements MetadataSource {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final FontRequest request;

    public FontLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(LoadCallback callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // A null executor throws here, while EmojiCompat's loader makes its own background
        // executor when none was set.
        target.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    throw new IllegalStateException("Fetching the emoji font failed with status " + result.getStatusCode());
                }
                callback.onLoaded(FontsContract.buildTypeface(context, null, result.getFonts()));
            } catch (Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }
}
