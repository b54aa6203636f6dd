package graph.planarity;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;

import java.util.List;

/**
 * Bipartite test.
 */
class BipartiteTest {

    /**
     * True when the nodes split in two sides with every edge between them. Each node takes the
     * side opposite to the node it was reached from, then every edge is checked.
     */
    static boolean isBipartite(Graph graph) {
        boolean[] reached = new boolean[graph.nodeCount()];
        boolean[] side = new boolean[graph.nodeCount()];
        Edge[] via = new Edge[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            if (!reached[nodes.node().index()]) {
                List found = GraphComponents.reach(nodes.node(), false, reached, via);
                for (int index = 1; index < found.size(); index++) {
                    Node node = (Node) found.get(index);
                    side[node.index()] = !side[via[node.index()].opposite(node).index()];
                }
            }
            nodes.next();
        }
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            if (side[edges.edge().source().index()] == side[edges.edge().target().index()]) {
                return false;
            }
            edges.next();
        }
        return true;
    }

}
