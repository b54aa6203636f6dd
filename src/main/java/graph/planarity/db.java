package graph.planarity;

import java.util.List;

/**
 * Bipartite test.
 */
class db {

    /**
     * True when the nodes split in two sides with every edge between them. Each node takes the
     * side opposite to the node it was reached from, then every edge is checked.
     */
    static boolean a(b.b.b_2 graph) {
        boolean[] reached = new boolean[graph.t()];
        boolean[] side = new boolean[graph.t()];
        b.b.l[] via = new b.b.l[graph.t()];
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            if (!reached[nodes.t().z()]) {
                List found = fb.reach(nodes.t(), false, reached, via);
                for (int index = 1; index < found.size(); index++) {
                    b.b.m node = (b.b.m) found.get(index);
                    side[node.z()] = !side[via[node.z()].b(node).z()];
                }
            }
            nodes.x();
        }
        b.b.i edges = graph.y();
        while (edges.z()) {
            if (side[edges.s().v().z()] == side[edges.s().s().z()]) {
                return false;
            }
            edges.x();
        }
        return true;
    }

}
