// Stand-in for the webview plugin's ResultCompat: splits a Result's value into the value (b), the
// error (c) and whether it failed (d).
package z4;

import kotlin.Result;

public final class j0_2 {
	public final Object b;
	public final Throwable c;
	public final boolean d;

	public j0_2(Object value) {
		this.d = value instanceof Result.Failure;
		this.c = d ? ((Result.Failure) value).exception : null;
		this.b = d ? null : value;
	}
}
