package graph.planarity;

/**
 * Finds a cycle.
 */
class i {

    /**
     * Edges of one cycle in walk order, each meeting the next and the last meeting the first;
     * empty when there is none.
     */
    static b.b.e a(b.b.b_2 graph, boolean directed) {
        int[] state = new int[graph.t()];
        b.b.l[] via = new b.b.l[graph.t()];
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            if (state[nodes.t().z()] == 0) {
                b.b.e cycle = search(nodes.t(), null, directed, state, via);
                if (cycle != null) {
                    return cycle;
                }
            }
            nodes.x();
        }
        return new b.b.e();
    }

    /**
     * Depth-first search; state is 1 for nodes on the current path and 2 for finished ones. An
     * edge back to a node on the path closes the cycle.
     */
    private static b.b.e search(b.b.m node, b.b.l arrival, boolean directed, int[] state, b.b.l[] via) {
        state[node.z()] = 1;
        via[node.z()] = arrival;
        b.b.i edges = node.s();
        while (edges.z()) {
            b.b.l edge = edges.s();
            b.b.m other = edge.b(node);
            if (edge != arrival && (!directed || edge.v() == node)) {
                if (state[other.z()] == 1) {
                    b.b.e cycle = new b.b.e();
                    cycle.add(edge);
                    for (b.b.m current = node; current != other; current = via[current.z()].b(current)) {
                        cycle.b(via[current.z()]);
                    }
                    return cycle;
                }
                if (state[other.z()] == 0) {
                    b.b.e cycle = search(other, edge, directed, state, via);
                    if (cycle != null) {
                        return cycle;
                    }
                }
            }
            edges.x();
        }
        state[node.z()] = 2;
        return null;
    }

}
