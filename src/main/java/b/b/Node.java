package b.b;

import java.util.ArrayList;

/**
 * Node. Its index runs 0..nodeCount()-1 over the nodes in the graph, in graph order.
 */
public class Node {

    int index;

    Edge firstOut;

    Edge firstIn;

    boolean hidden;

    public int index() {
        return index;
    }

    public Edge firstOutEdge() {
        return firstOut;
    }

    public Edge firstInEdge() {
        return firstIn;
    }

    /**
     * Cursor over its out-edges, then its in-edges; a self-loop comes twice.
     */
    public EdgeCursor edges() {
        ArrayList edges = new ArrayList();
        for (Edge edge = firstOut; edge != null; edge = edge.nextOut) {
            edges.add(edge);
        }
        for (Edge edge = firstIn; edge != null; edge = edge.nextIn) {
            edges.add(edge);
        }
        return new EdgeCursor(edges.toArray());
    }

    /**
     * Degree: in-edges plus out-edges.
     */
    public int degree() {
        int degree = 0;
        for (Edge edge = firstOut; edge != null; edge = edge.nextOut) {
            degree++;
        }
        for (Edge edge = firstIn; edge != null; edge = edge.nextIn) {
            degree++;
        }
        return degree;
    }

}
