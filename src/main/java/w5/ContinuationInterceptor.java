package w5;

import app.coroutine.context.ContextElement;

/**
 * The interceptor element, stored under InterceptorKey.INSTANCE.
 */
public interface ContinuationInterceptor extends ContextElement {
}
