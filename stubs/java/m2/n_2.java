// Stand-in for Play services' cancel listener of a current-location request: cancels its token.
package m2;

public final class n_2 implements r2.f_2 {
    private final c2.j_2 token;

    public n_2(c2.j_2 token, int kind) {
        this.token = token;
    }

    @Override
    public void k() {
        if (token != null) {
            token.a();
        }
    }
}
