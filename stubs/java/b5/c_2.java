// Stand-in for Kotlin's Pair under its shrunk name; c5.u_2.P turns these into kotlin.Pair.
package b5;

public final class c_2 {
    public final Object a;
    public final Object b;

    public c_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
