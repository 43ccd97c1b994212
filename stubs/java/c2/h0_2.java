// Stand-in for the Flutter engine's key-event answer callback: c(handled).
package c2;

public interface h0_2 {
    void c(boolean handled);
}
