package b.b;

import java.util.HashMap;

/**
 * Node map: one value per key. Setting a key again replaces its value, whatever its type. A key
 * never set gives null, 0, 0.0 and false.
 */
public class x implements v {

    final HashMap values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void a(Object key, Object value) {
        values.put(key, value);
    }

    public void a(Object key, int value) {
        a(key, (Object) Integer.valueOf(value));
    }

    public void a(Object key, double value) {
        a(key, (Object) Double.valueOf(value));
    }

    public void a(Object key, boolean value) {
        a(key, (Object) Boolean.valueOf(value));
    }

    public int c(Object key) {
        Object value = get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double b(Object key) {
        Object value = get(key);
        return value == null ? 0.0 : ((Number) value).doubleValue();
    }

    public boolean d(Object key) {
        Object value = get(key);
        return value != null && ((Boolean) value).booleanValue();
    }

}
