package app.coroutine.context;

/**
 * A context that holds exactly one element, itself, under its key.
 */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
