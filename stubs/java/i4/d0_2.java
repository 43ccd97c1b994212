// Stand-in for the Flutter engine's motion-event tracking id: a is the id.
package i4;

public final class d0_2 {
    public final long a;

    public d0_2(long id) {
        this.a = id;
    }
}
