// Stand-in for Play services' availability checker: c is its shared instance.
package z1;

public class e_2 {
    public static final e_2 c = new e_2();
}
