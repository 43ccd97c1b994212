/*
 * Callback that receives progress updates and a final completion signal.
 */
package app.compat;

public interface StatusCallback {
    void onStatusChanged(int progress);

    void onComplete();
}
