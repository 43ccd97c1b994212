// Stand-in for Play services' OnCompleteListener: told when a task completes.
package r2;

public interface d_2 {
    void b(k_2 task);
}
