package graph.planarity;

import java.util.ArrayList;
import java.util.List;

/**
 * Components: connected, reachable from one node, and biconnected.
 */
class fb {

    private final int[] order;

    private final int[] low;

    private final ArrayList stack = new ArrayList();

    private final ArrayList components = new ArrayList();

    private int counter;

    private fb(b.b.b_2 graph) {
        order = new int[graph.t()];
        low = new int[graph.t()];
    }

    /**
     * Connected components, direction ignored: gives every node its number 0..count-1 and returns
     * count.
     */
    static int a(b.b.b_2 graph, b.b.x componentOf) {
        boolean[] reached = new boolean[graph.t()];
        int count = 0;
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            if (!reached[nodes.t().z()]) {
                List members = reach(nodes.t(), false, reached, null);
                for (int index = 0; index < members.size(); index++) {
                    componentOf.a(members.get(index), count);
                }
                count++;
            }
            nodes.x();
        }
        return count;
    }

    /**
     * Marks by index every node reachable from start, start included.
     */
    static void a(b.b.b_2 graph, b.b.m start, boolean directed, boolean[] reached) {
        reach(start, directed, reached, null);
    }

    /**
     * Breadth-first search from start over nodes not yet reached. Returns the nodes it reached in
     * the order found; via, when given, gets the edge each was reached by.
     */
    static List reach(b.b.m start, boolean directed, boolean[] reached, b.b.l[] via) {
        ArrayList found = new ArrayList();
        reached[start.z()] = true;
        found.add(start);
        for (int head = 0; head < found.size(); head++) {
            b.b.m node = (b.b.m) found.get(head);
            b.b.i edges = node.s();
            while (edges.z()) {
                b.b.l edge = edges.s();
                b.b.m other = edge.b(node);
                if ((!directed || edge.v() == node) && !reached[other.z()]) {
                    reached[other.z()] = true;
                    if (via != null) {
                        via[other.z()] = edge;
                    }
                    found.add(other);
                }
                edges.x();
            }
        }
        return found;
    }

    /**
     * Biconnected components, each the edges of one; self-loops are in none.
     */
    static b.b.e[] g(b.b.b_2 graph) {
        fb search = new fb(graph);
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            if (search.order[nodes.t().z()] == 0) {
                search.visit(nodes.t(), null);
            }
            nodes.x();
        }
        return (b.b.e[]) search.components.toArray(new b.b.e[search.components.size()]);
    }

    /**
     * Depth-first search keeping the edges seen on a stack; a node whose subtree reaches no
     * higher than the node itself closes a component.
     */
    private void visit(b.b.m node, b.b.l arrival) {
        order[node.z()] = ++counter;
        low[node.z()] = counter;
        b.b.i edges = node.s();
        while (edges.z()) {
            b.b.l edge = edges.s();
            b.b.m other = edge.b(node);
            if (edge != arrival && other != node) {
                if (order[other.z()] == 0) {
                    stack.add(edge);
                    visit(other, edge);
                    low[node.z()] = Math.min(low[node.z()], low[other.z()]);
                    if (low[other.z()] >= order[node.z()]) {
                        b.b.e component = new b.b.e();
                        b.b.l popped;
                        do {
                            popped = (b.b.l) stack.remove(stack.size() - 1);
                            component.b(popped);
                        } while (popped != edge);
                        components.add(component);
                    }
                } else if (order[other.z()] < order[node.z()]) {
                    stack.add(edge);
                    low[node.z()] = Math.min(low[node.z()], order[other.z()]);
                }
            }
            edges.x();
        }
    }

}
