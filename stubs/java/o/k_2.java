// Stand-in for AndroidX's SimpleArrayMap: keys and values in two parallel lists, keys found by
// equality. d is indexOfKey, i valueAt, h removeAt.
package o;

import java.util.ArrayList;

public class k_2 {
    private final ArrayList<Object> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public int d(Object key) {
        return keys.indexOf(key);
    }

    public Object i(int index) {
        return values.get(index);
    }

    public Object h(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = d(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    public Object put(Object key, Object value) {
        int index = d(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object remove(Object key) {
        int index = d(key);
        return index >= 0 ? h(index) : null;
    }
}
