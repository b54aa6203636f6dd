package b.c;

/**
 * Node maps kept in arrays.
 */
public class c {

    /**
     * Node map keeping ints in values, at each node's index.
     */
    public static b.b.x b(final int[] values) {
        return new b.b.x() {

            public Object get(Object node) {
                return Integer.valueOf(values[((b.b.m) node).z()]);
            }

            public void a(Object node, Object value) {
                values[((b.b.m) node).z()] = ((Number) value).intValue();
            }

        };
    }

}
