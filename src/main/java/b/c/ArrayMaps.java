package b.c;

import b.b.Node;
import b.b.NodeMap;

/**
 * Node maps kept in arrays.
 */
public class ArrayMaps {

    /**
     * Node map keeping ints in values, at each node's index.
     */
    public static NodeMap intNodeMap(final int[] values) {
        return new NodeMap() {

            public Object get(Object node) {
                return Integer.valueOf(values[((Node) node).index()]);
            }

            public void set(Object node, Object value) {
                values[((Node) node).index()] = ((Number) value).intValue();
            }

        };
    }

}
