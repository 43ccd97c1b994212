// Stand-in for a collection library's immutable-set factory: hands on to Kotlin's setOf.
package collect;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class Elements {
    public static <E> Set<E> of(E[] elements) {
        return SetsKt.setOf(elements);
    }
}
