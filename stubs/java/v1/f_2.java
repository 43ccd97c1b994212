// Stand-in for an event sink: g is the listener its events go to, null when none is set.
package v1;

public class f_2 {
    public t4.EventListener g;
}
