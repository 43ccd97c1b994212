// Stand-in for Play services' RegistrationMethods.Builder: the register and unregister calls of a
// listener, its holder and the method key.
package registration;

public final class RegistrationBuilder {
    public b2.l_2 registerCall;
    public b2.l_2 listenerCall;
    public ListenerHolder holder;
    public int methodKey;
}
