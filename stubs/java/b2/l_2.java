// Stand-in for Play services' RemoteCall: a call run on the connected client with a task source.
package b2;

public interface l_2 {
    void accept(Object client, Object taskSource);
}
