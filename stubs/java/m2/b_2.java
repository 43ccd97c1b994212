// Stand-in for Play services' failure listener that fails an outer task source with the failure.
package m2;

public final class b_2 {
    private final r2.h_2 source;

    public b_2(r2.h_2 source) {
        this.source = source;
    }

    public void a(Exception failure) {
        source.b(failure);
    }
}
