package c4;

/**
 * Told when kiosk (lock task) mode turns on or off.
 */
public interface b_2 {
    void a(boolean active);
}
