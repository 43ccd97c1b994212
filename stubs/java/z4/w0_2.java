// Stand-in for a webview plugin proxy class; c is read only to load the class.
package z4;

public final class w0_2 {
	public static int c;
}
