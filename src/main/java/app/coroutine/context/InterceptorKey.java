package app.coroutine.context;

/**
 * The key of the interceptor element, which plus keeps outermost in a combined context.
 */
public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
