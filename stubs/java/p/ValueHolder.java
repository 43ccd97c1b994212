// Stand-in for AndroidX's ResolvableFuture, here resolved with the answer of
// PackageManagerCompat.getUnusedAppRestrictionsStatus (0 error, 1 not available, 2 disabled,
// 4 API 30, 5 API 31 and up).
package p;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.CompletableFuture;

public final class ValueHolder extends CompletableFuture<Object> implements ValueSupplier {
    public static ValueHolder unusedAppRestrictionsStatus(Context context) {
        ValueHolder holder = new ValueHolder();
        try {
            // Below API 30 the backport needs a verifier app that this host does not have.
            if (Build.VERSION.SDK_INT < 30) holder.complete(1);
            else if (context.getPackageManager().isAutoRevokeWhitelisted()) holder.complete(2);
            else holder.complete(Build.VERSION.SDK_INT >= 31 ? 5 : 4);
        } catch (RuntimeException e) {
            holder.completeExceptionally(e);
        }
        return holder;
    }
}
