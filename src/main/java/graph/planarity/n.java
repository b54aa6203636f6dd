package graph.planarity;

/**
 * Disjoint sets of nodes, one per node at first.
 */
class n {

    private final int[] parent;

    n(b.b.b_2 graph) {
        parent = new int[graph.t()];
        for (int index = 0; index < parent.length; index++) {
            parent[index] = index;
        }
    }

    /**
     * True when both nodes are in one set.
     */
    boolean a(b.b.m first, b.b.m second) {
        return root(first.z()) == root(second.z());
    }

    /**
     * Joins the sets of both nodes.
     */
    void b(b.b.m first, b.b.m second) {
        parent[root(first.z())] = root(second.z());
    }

    private int root(int index) {
        while (parent[index] != index) {
            index = parent[index];
        }
        return index;
    }

}
