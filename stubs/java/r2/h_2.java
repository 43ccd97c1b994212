// Stand-in for Play services' TaskCompletionSource: the side that completes the task a.
package r2;

public class h_2 {
    public final k_2 a;

    public h_2() {
        this(new k_2());
    }

    public h_2(k_2 task) {
        this.a = task;
    }

    public void b(Exception failure) {
        a.setException(failure);
    }
}
