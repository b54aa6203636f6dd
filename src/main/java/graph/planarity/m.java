package graph.planarity;

/**
 * Finds a path.
 */
class m {

    /**
     * Edges of a shortest path from one node to another in walk order; empty when there is none.
     */
    static b.b.e a(b.b.b_2 graph, b.b.m from, b.b.m to, boolean directed) {
        b.b.e path = new b.b.e();
        boolean[] reached = new boolean[graph.t()];
        b.b.l[] via = new b.b.l[graph.t()];
        fb.reach(from, directed, reached, via);
        if (reached[to.z()]) {
            for (b.b.m current = to; current != from; current = via[current.z()].b(current)) {
                path.b(via[current.z()]);
            }
        }
        return path;
    }

}
