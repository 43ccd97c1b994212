// Stand-in for AppCompat's own ActionMode: the callbacks only pass it on to the wrapper.
package j;

public class a_2 {
}
