// Stand-in for the Flutter engine's platform-views channel handler: the calls the Dart side makes
// to create (s, c, u), resize (a, h), turn (i), touch (m), unfocus (n) and dispose (t) a native
// view, and e to keep the views in the native hierarchy.
package s4;

public interface i {
    void a(h_2 request, a5.b_2 callback);

    long c(f_2 request);

    void e(boolean enabled);

    void h(int viewId, double width, double height);

    void i(int viewId, int direction);

    void m(g_2 touch);

    void n(int viewId);

    void s(f_2 request);

    void t(int viewId);

    void u(f_2 request);
}
