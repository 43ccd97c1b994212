package app.teldelix;

/** One pass of AlertPollThread.fetchAlerts ends in FetchSuccess, SessionExpired or a Failure. */
public interface Result {
}
