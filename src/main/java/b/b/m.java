package b.b;

import java.util.ArrayList;

/**
 * Node. Its index runs 0..t()-1 over the nodes in the graph, in graph order.
 */
public class m {

    int index;

    l firstOut;

    l firstIn;

    boolean hidden;

    public int z() {
        return index;
    }

    public l y() {
        return firstOut;
    }

    public l G() {
        return firstIn;
    }

    /**
     * Cursor over its out-edges, then its in-edges; a self-loop comes twice.
     */
    public i s() {
        ArrayList edges = new ArrayList();
        for (l edge = firstOut; edge != null; edge = edge.nextOut) {
            edges.add(edge);
        }
        for (l edge = firstIn; edge != null; edge = edge.nextIn) {
            edges.add(edge);
        }
        return new i(edges.toArray());
    }

    /**
     * Degree: in-edges plus out-edges.
     */
    public int w() {
        int degree = 0;
        for (l edge = firstOut; edge != null; edge = edge.nextOut) {
            degree++;
        }
        for (l edge = firstIn; edge != null; edge = edge.nextIn) {
            degree++;
        }
        return degree;
    }

}
