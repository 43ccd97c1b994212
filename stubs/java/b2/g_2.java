// Stand-in for Play services' ListenerKey: one listener, by identity, under a type name.
package b2;

public class g_2 {
    public final Object listener;
    public final String type;

    // The type name defaults to the listener's class name.
    public g_2(Object listener) {
        this(listener, listener.getClass().getSimpleName());
    }

    public g_2(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    // The tag that goes with a registration to the service.
    public String a() {
        return type + "@" + Integer.toHexString(System.identityHashCode(listener));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).listener == listener && ((g_2) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
