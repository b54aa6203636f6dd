package b.b;

import java.util.HashMap;

/**
 * Node map: one value per key. Setting a key again replaces its value, whatever its type. A key
 * never set gives null, 0, 0.0 and false.
 */
public class NodeMap implements ValueProvider {

    final HashMap values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public void set(Object key, int value) {
        set(key, Integer.valueOf(value));
    }

    public void set(Object key, double value) {
        set(key, Double.valueOf(value));
    }

    public void set(Object key, boolean value) {
        set(key, Boolean.valueOf(value));
    }

    public int getInt(Object key) {
        Object value = get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double getDouble(Object key) {
        Object value = get(key);
        return value == null ? 0.0 : ((Number) value).doubleValue();
    }

    public boolean getBool(Object key) {
        Object value = get(key);
        return value != null && ((Boolean) value).booleanValue();
    }

}
