// Stand-in for Play services' argument check that always fails.
package checks;

public final class Validation {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
