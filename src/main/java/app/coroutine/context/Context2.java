package app.coroutine.context;

import n5.FoldFunction;

/**
 * An element set keyed by ContextKey. In plus, the right side wins.
 */
public interface Context2 {
    ContextElement get(ContextKey key);

    Object fold(Object initial, FoldFunction operation);

    Context2 minusKey(ContextKey key);

    Context2 plus(Context2 context);
}
