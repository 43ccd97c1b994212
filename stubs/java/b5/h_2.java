// Stand-in for Kotlin's Unit under its shrunk name: hands on kotlin.Unit.INSTANCE.
package b5;

import kotlin.Unit;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;
}
