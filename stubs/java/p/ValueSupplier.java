// Stand-in for AndroidX's ListenableFuture under its shrunk name: a value that may come later.
package p;

import java.util.concurrent.ExecutionException;

public interface ValueSupplier {
    Object get() throws InterruptedException, ExecutionException;
}
