// Stand-in for Kotlin's Function1 under its shrunk name: g is invoke.
package n5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1 {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
