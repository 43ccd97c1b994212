// Stand-in for the listener an event sink hands its events to: onEvent(name, payload, extra).
package t4;

public interface EventListener {
    void onEvent(String name, Object payload, Object extra);
}
