package app.teldelix;

/** No login, or the server answered 401; run() clears the token and ends the loop. */
public final class SessionExpired implements Result {
    public static final SessionExpired INSTANCE = new SessionExpired();

    private SessionExpired() {
    }

    @Override
    public String toString() {
        return "SessionExpired";
    }
}
