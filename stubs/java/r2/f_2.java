// Stand-in for Play services' OnTokenCanceledListener: told when a request is cancelled.
package r2;

public interface f_2 {
    void k();
}
