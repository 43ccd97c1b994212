package c4;

/**
 * Told when kiosk (lock task) mode turns on or off.
 */
public interface KioskChangeListener {
    void onKioskChanged(boolean active);
}
