// Stand-in for the map plugin's overlay info: its type a.
package z3;

public final class b_2 {
    public final w3.b_2 a;

    public b_2(w3.b_2 type) {
        this.a = type;
    }
}
