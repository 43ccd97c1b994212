// Stand-in for Play services' Task under the name the location code uses: completionQueue is b,
// notifyListeners is i.
package tasks;

public final class ListenerTask extends r2.k_2 {
    public final r2.l_2 completionQueue = this.b;

    public void notifyListeners() {
        i();
    }
}
