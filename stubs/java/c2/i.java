// Stand-in for Play services' ICancelToken helper that callers read before reading a token.
package c2;

public final class i {
    public static int e;
}
