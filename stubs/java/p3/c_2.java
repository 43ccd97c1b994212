// Stand-in for the map plugin's options sink, which the map controller hands in: one setter per map
// option. Of their names, OptionMapper's references tell six: n rotationGesturesEnable, j
// scrollGesturesEnable, u tiltGesturesEnable, z zoomGesturesEnable, m stopGesturesEnable and g
// scrollGesturesFriction.
package p3;

public interface c_2 {
    void a(Object value);

    void b(Object value);

    void c(Object value);

    void d(Object value);

    void f(Object value);

    void g(Object value);

    void i(Object value);

    void j(Object value);

    void k(Object value);

    void l(Object value);

    void m(Object value);

    void n(Object value);

    void o(Object value);

    void p(Object value);

    void q(Object value);

    void r(Object value);

    void s(Object value);

    void t(Object value);

    void u(Object value);

    void v(Object value);

    void w(Object value);

    void x(Object value);

    void y(Object value);

    void z(Object value);

    void A(Object value);

    void B(Object value);

    void C(Object value);

    void D(Object value);
}
