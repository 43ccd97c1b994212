// Stand-in for Kotlin's MapsKt under its shrunk name: P is mapOf.
package c5;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class u_2 {
    public static Map P(b5.c_2... entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) pairs[i] = new Pair(entries[i].a, entries[i].b);
        return MapsKt.mapOf(pairs);
    }
}
