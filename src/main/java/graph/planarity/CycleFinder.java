package graph.planarity;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;

/**
 * Finds a cycle.
 */
class CycleFinder {

    /**
     * Edges of one cycle in walk order, each meeting the next and the last meeting the first;
     * empty when there is none.
     */
    static EdgeList findCycle(Graph graph, boolean directed) {
        int[] state = new int[graph.nodeCount()];
        Edge[] via = new Edge[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            if (state[nodes.node().index()] == 0) {
                EdgeList cycle = search(nodes.node(), null, directed, state, via);
                if (cycle != null) {
                    return cycle;
                }
            }
            nodes.next();
        }
        return new EdgeList();
    }

    /**
     * Depth-first search; state is 1 for nodes on the current path and 2 for finished ones. An
     * edge back to a node on the path closes the cycle.
     */
    private static EdgeList search(Node node, Edge arrival, boolean directed, int[] state, Edge[] via) {
        state[node.index()] = 1;
        via[node.index()] = arrival;
        EdgeCursor edges = node.edges();
        while (edges.valid()) {
            Edge edge = edges.edge();
            Node other = edge.opposite(node);
            if (edge != arrival && (!directed || edge.source() == node)) {
                if (state[other.index()] == 1) {
                    EdgeList cycle = new EdgeList();
                    cycle.add(edge);
                    for (Node current = node; current != other; current = via[current.index()].opposite(current)) {
                        cycle.addFirst(via[current.index()]);
                    }
                    return cycle;
                }
                if (state[other.index()] == 0) {
                    EdgeList cycle = search(other, edge, directed, state, via);
                    if (cycle != null) {
                        return cycle;
                    }
                }
            }
            edges.next();
        }
        state[node.index()] = 2;
        return null;
    }

}
