// Stand-in for a webview plugin proxy class; i is read only to load the class.
package z4;

public final class a1_2 {
	public static int i;
}
