package app.teldelix;

/** The request went through; run() resets the failure count and throttles the next pass. */
public final class FetchSuccess implements Result {
    public static final FetchSuccess INSTANCE = new FetchSuccess();

    private FetchSuccess() {
    }

    @Override
    public String toString() {
        return "Success";
    }
}
