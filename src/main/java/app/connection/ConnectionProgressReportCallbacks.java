package app.connection;

/**
 * The progress callbacks that an ApiClient connects with.
 */
public interface ConnectionProgressReportCallbacks {
}
