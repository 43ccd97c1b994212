// Stand-in for Kotlin's Function1 as the location code implements it.
package functions;

public interface ValueCallback {
    Object onResult(Object value);
}
