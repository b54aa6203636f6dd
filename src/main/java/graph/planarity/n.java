package graph.planarity;

import b.b.Graph;
import b.b.Node;

/**
 * Disjoint sets of nodes, one per node at first.
 */
class n {

    private final int[] parent;

    n(Graph graph) {
        parent = new int[graph.nodeCount()];
        for (int index = 0; index < parent.length; index++) {
            parent[index] = index;
        }
    }

    /**
     * True when both nodes are in one set.
     */
    boolean a(Node first, Node second) {
        return root(first.index()) == root(second.index());
    }

    /**
     * Joins the sets of both nodes.
     */
    void b(Node first, Node second) {
        parent[root(first.index())] = root(second.index());
    }

    private int root(int index) {
        while (parent[index] != index) {
            index = parent[index];
        }
        return index;
    }

}
