// Stand-in for Play services' Preconditions.checkArgument.
package c2;

public final class v_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
