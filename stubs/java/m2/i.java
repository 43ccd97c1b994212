// Stand-in for Play services' holder provider of a callback transport; w is called when the
// registration ends.
package m2;

public interface i extends c.p_2 {
    void w();
}
