/*
 * Cursor whose edge() gives the current element cast to Edge.
 */
package b.b;

/**
 * Edge cursor.
 */
public class EdgeCursor extends Cursor {

    EdgeCursor(Object[] edges) {
        super(edges);
    }

    public Edge edge() {
        return (Edge) current();
    }

}
