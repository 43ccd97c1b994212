package app.coroutine.context;

/**
 * Identifies an element of a context. Keys are compared by identity, so each key is one shared
 * instance.
 */
public interface ContextKey {
}
