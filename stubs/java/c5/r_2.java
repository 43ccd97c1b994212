// Stand-in for Kotlin's EmptyList under its shrunk name.
package c5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List f = CollectionsKt.emptyList();
}
