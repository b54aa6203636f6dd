package graph.planarity;

import b.b.Edge;
import b.b.EdgeList;
import b.b.Graph;
import b.b.Node;

/**
 * Finds a path.
 */
class PathFinder {

    /**
     * Edges of a shortest path from one node to another in walk order; empty when there is none.
     */
    static EdgeList findPath(Graph graph, Node from, Node to, boolean directed) {
        EdgeList path = new EdgeList();
        boolean[] reached = new boolean[graph.nodeCount()];
        Edge[] via = new Edge[graph.nodeCount()];
        GraphComponents.reach(from, directed, reached, via);
        if (reached[to.index()]) {
            for (Node current = to; current != from; current = via[current.index()].opposite(current)) {
                path.addFirst(via[current.index()]);
            }
        }
        return path;
    }

}
