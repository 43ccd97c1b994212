// Stand-in for Play services' CancellationToken, which the caller of a request hands in: q adds a
// listener for the cancellation.
package l;

public abstract class k_2 {
    public abstract void q(r2.f_2 listener);
}
