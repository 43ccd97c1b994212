// Stand-in for AndroidX's LongSparseArray: h holds the values, a removed slot holds the marker j
// and sets f, and g() (size) and h(index) (valueAt) compact the marked slots away first.
package o;

import java.util.Arrays;

public class e_2 {
    public static final Object j = new Object();
    public boolean f;
    private long[] keys = new long[4];
    public Object[] h = new Object[4];
    private int size;

    private void compact() {
        int kept = 0;
        for (int index = 0; index < size; index++) {
            if (h[index] != j) {
                keys[kept] = keys[index];
                h[kept++] = h[index];
            }
        }
        Arrays.fill(h, kept, size, null);
        size = kept;
        f = false;
    }

    public int g() {
        if (f) {
            compact();
        }
        return size;
    }

    public Object h(int index) {
        if (f) {
            compact();
        }
        return h[index];
    }

    public void put(long key, Object value) {
        if (f) {
            compact();
        }
        for (int index = 0; index < size; index++) {
            if (keys[index] == key) {
                h[index] = value;
                return;
            }
        }
        if (size == h.length) {
            keys = Arrays.copyOf(keys, size * 2);
            h = Arrays.copyOf(h, size * 2);
        }
        keys[size] = key;
        h[size++] = value;
    }
}
