/*
 * A result variant that carries an error message; two failures are equal when their messages are
 * equal, and the text form is Failed(message=...).
 */
package app.teldelix;

public final class Failure implements Result {
    public final String message;

    public Failure(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failure)) return false;
        Failure that = (Failure) other;
        return message.equals(that.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(message=" + message + ")";
    }
}
