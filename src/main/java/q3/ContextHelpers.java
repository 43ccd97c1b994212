package q3;

import app.coroutine.context.CoroutineContext;
import app.coroutine.context.ContextElement;
import app.coroutine.context.ContextKey;
import app.coroutine.context.EmptyContext;

/**
 * Key lookups on a single element. Keys match by identity.
 */
public abstract class ContextHelpers {

    public static ContextElement getPolymorphic(ContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    // Removing its own key leaves nothing, which is the EmptyContext instance.
    public static CoroutineContext minusPolymorphic(ContextElement element, ContextKey key) {
        return element.getKey() == key ? EmptyContext.INSTANCE : element;
    }
}
