/*
 * Cell list of edges, filled by add or from a cursor, and read back as an edge cursor.
 */
package b.b;

/**
 * Edge list.
 */
public class EdgeList extends CellList {

    public EdgeList() {
    }

    /**
     * Holds the cursor's edges in order.
     */
    public EdgeList(EdgeCursor edges) {
        while (edges.valid()) {
            add(edges.edge());
            edges.next();
        }
    }

    public EdgeCursor edges() {
        return new EdgeCursor(toArray());
    }

    public Edge firstEdge() {
        // Needs a non-empty list.
        return (Edge) first.element;
    }

}
