// Stand-in for Kotlin's synchronized lazy value: hands on to kotlin's LazyKt.lazy.
package b5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    public final Lazy<Object> lazy;

    public f_2(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
    }
}
