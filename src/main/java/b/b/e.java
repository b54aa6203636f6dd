package b.b;

/**
 * Edge list.
 */
public class e extends d {

    public e() {
    }

    /**
     * Holds the cursor's edges in order.
     */
    public e(i edges) {
        while (edges.z()) {
            add(edges.s());
            edges.x();
        }
    }

    public i B() {
        return new i(toArray());
    }

    public l F() {
        return (l) first.element;
    }

}
