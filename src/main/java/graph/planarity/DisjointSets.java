package graph.planarity;

import b.b.Graph;
import b.b.Node;

/**
 * Disjoint sets of nodes, one per node at first.
 */
class DisjointSets {

    private final int[] parent;

    DisjointSets(Graph graph) {
        parent = new int[graph.nodeCount()];
        for (int index = 0; index < parent.length; index++) {
            parent[index] = index;
        }
    }

    /**
     * True when both nodes are in one set.
     */
    boolean sameSet(Node first, Node second) {
        return root(first.index()) == root(second.index());
    }

    /**
     * Joins the sets of both nodes.
     */
    void union(Node first, Node second) {
        parent[root(first.index())] = root(second.index());
    }

    private int root(int index) {
        while (parent[index] != index) {
            index = parent[index];
        }
        return index;
    }

}
