// Stand-in for AndroidX's runnable that reports a font request's failure reason to its callback.
package b0;

public final class b_2 implements Runnable {
    private final s4.j_2 callback;
    private final int reason;

    public b_2(s4.j_2 callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
