// Stand-in for Play services' listener-holder provider that a listener transport reads: p gives
// the current holder, v replaces it.
package c;

public interface p_2 {
    b2.i p();

    void v(b2.i holder);
}
