// Stand-in for Play services' Preconditions.checkNotNull, message first.
package common;

public final class Preconditions {
    public static Object checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
