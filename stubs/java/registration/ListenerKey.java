// Stand-in for Play services' ListenerKey as the location code builds it: b2.g_2 with the type
// name first.
package registration;

public final class ListenerKey extends b2.g_2 {
    public ListenerKey(String type, Object listener) {
        super(listener, type);
    }
}
