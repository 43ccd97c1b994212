// Stand-in for Kotlin's joinToString$default under its shrunk form: a null argument takes the
// default, and the work is handed to kotlin-stdlib's joinToString.
package collections;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** mask marks the arguments left at their defaults, which arrive here as null. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1<Object, CharSequence> transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator == null ? ", " : separator,
                prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
