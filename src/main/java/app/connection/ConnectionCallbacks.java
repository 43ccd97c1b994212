package app.connection;

/**
 * The connection callbacks that an ApiClient is given.
 */
public interface ConnectionCallbacks {
}
