package app.collections;

import java.util.Collection;

public final class ListUtils {
    /**
     * The size to give a list built from iterable: its size when it is a Collection, else 10.
     */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
