// Stand-in for Kotlin's ListBuilder (kotlin.collections.builders): a list that is frozen once built.
package builders;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public final class AlertList extends AbstractList<Object> {
    public static final AlertList EMPTY = new AlertList(0);

    static {
        EMPTY.readOnly = true;
    }

    public Object[] array;
    public int length;
    public boolean readOnly;

    public AlertList(int capacity) {
        array = new Object[capacity];
    }

    public void checkIsMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    /**
     * Only appending works: set, remove and indexed add throw UnsupportedOperationException here,
     * unlike Kotlin's ListBuilder, which supports them.
     */
    @Override
    public boolean add(Object element) {
        checkIsMutable();
        if (length == array.length) array = Arrays.copyOf(array, length * 2 + 1);
        array[length++] = element;
        return true;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, length);
        return array[index];
    }

    @Override
    public int size() {
        return length;
    }
}
