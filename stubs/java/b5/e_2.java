// Stand-in for Kotlin's boxed Result under its shrunk name: f is the value, or a kotlin
// Result.Failure holding the error.
package b5;

public final class e_2 {
	public final Object f;

	public e_2(Object f) {
		this.f = f;
	}
}
