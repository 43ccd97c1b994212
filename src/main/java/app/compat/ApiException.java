/*
 * Checked exception that carries a Status and builds its message from it.
 */
package app.compat;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is the status's f, a colon, then g, or nothing after the colon when g is
        // null.
        super(status.f + ": " + (status.g != null ? status.g : ""));
        this.status = status;
    }
}
