/*
 * The context with no elements, shared as one instance: lookups return null, removal and fold
 * change nothing, and adding another context just returns that context.
 */
package app.coroutine.context;

import java.io.Serializable;

import n5.FoldFunction;

public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * The merge code tests for emptiness by reference against this instance.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public Object fold(Object initial, FoldFunction operation) {
        return initial;
    }
}
