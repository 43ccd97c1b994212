// Stand-in for the Flutter engine's platform-view resize request: view id a, width b, height c.
package s4;

public final class h_2 {
    public final int a;
    public final double b;
    public final double c;

    public h_2(int viewId, double width, double height) {
        this.a = viewId;
        this.b = width;
        this.c = height;
    }
}
