/*
 * Contract for a set of elements keyed by context keys: lookup, fold, removal and merge.
 */
package app.coroutine.context;

import n5.FoldFunction;

public interface CoroutineContext {
    ContextElement get(ContextKey key);

    Object fold(Object initial, FoldFunction operation);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
