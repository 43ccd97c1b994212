/*
 * A single context element that also acts as a context of size one: fold visits only itself, and
 * adding another context merges that context's elements onto this one.
 */
package app.coroutine.context;

import n5.FoldFunction;

import q3.ContextHelpers;

public abstract class AbstractContextElement implements ContextElement {

    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return ContextHelpers.getPolymorphic(this, key);
    }

    public final ContextKey getKey() {
        return key;
    }

    public final Object fold(Object initial, FoldFunction operation) {
        return operation.apply(initial, this);
    }

    public CoroutineContext minusKey(ContextKey key) {
        return ContextHelpers.minusPolymorphic(this, key);
    }

    public final CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) return this;
        // The argument's elements are folded in oldest first, starting from this element; each
        // merge step removes the element's key from the accumulator before adding the element, and
        // keeps any interceptor last.
        return (CoroutineContext) context.fold(this, new ContextFolder(1));
    }
}
