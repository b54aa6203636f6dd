package graph.planarity;

import java.util.Arrays;

public class SpanningTrees {

    public static b.b.e minimumSpanningTree(b.b.b_2 graph, b.b.v weights) {
        return primTree(graph, weights);
    }

    public static b.b.e kruskalTree(b.b.b_2 graph, b.b.v weights) {
        b.b.e result = new b.b.e();
        n forest = new n(graph);
        int nodeCount = graph.t();
        int edgeCount = graph.w();
        b.b.e edges = new b.b.e(graph.y());
        addAcyclicEdges(edges, weights, forest, result);
        return result;
    }

    /**
     * The result follows the order set by b.c.o.f(weights).
     */
    private static void addAcyclicEdges(b.b.e edges, b.b.v weights, n forest, b.b.e result) {
        edges.a(b.c.o.f(weights));
        b.b.i edgeIter = edges.B();
        while (edgeIter.z()) {
            b.b.l edge = edgeIter.s();
            b.b.m from = edge.v();
            b.b.m to = edge.s();
            if (!forest.a(from, to)) {
                result.add(edge);
                forest.b(from, to);
            }
            edgeIter.x();
        }
    }

    /**
     * Every node starts at +infinity, and a node popped still at +infinity starts a new tree
     * without adding an edge. The result has nodes minus components edges; 5 nodes in 2 components
     * give 3.
     */
    public static b.b.e primTree(b.b.b_2 graph, b.b.v weights) {
        b.b.e result = new b.b.e();
        b.c.a.m heap = new b.c.a.n(graph);
        double[] dist = new double[graph.t()];
        Arrays.fill(dist, Double.POSITIVE_INFINITY);
        b.b.l[] via = new b.b.l[graph.t()];
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            heap.b(nodes.t(), Double.POSITIVE_INFINITY);
            nodes.x();
        }
        while (!heap.s()) {
            b.b.m current = heap.u();
            int index = current.z();
            if (dist[index] != Double.POSITIVE_INFINITY) {
                result.add(via[index]);
            }
            // Mark the node as already part of the tree.
            dist[index] = Double.NEGATIVE_INFINITY;
            for (b.b.l edge = current.y(); edge != null; edge = edge.A()) {
                b.b.m other = edge.s();
                int otherIndex = other.z();
                double w = weights.b(edge);
                // Tree nodes hold negative infinity, which no weight is below, so they are never
                // updated again.
                if (w < dist[otherIndex]) {
                    heap.a(other, w);
                    dist[otherIndex] = w;
                    via[otherIndex] = edge;
                }
            }
            // This pass takes edges where current is the target, so direction is ignored.
            for (b.b.l edge = current.G(); edge != null; edge = edge.y()) {
                b.b.m other = edge.v();
                int otherIndex = other.z();
                double w = weights.b(edge);
                if (w < dist[otherIndex]) {
                    heap.a(other, w);
                    dist[otherIndex] = w;
                    via[otherIndex] = edge;
                }
            }
        }
        return result;
    }

    /**
     * Edges are taken in graph.y() order.
     */
    public static b.b.e spanningForest(b.b.b_2 graph) {
        b.b.e result = new b.b.e();
        n forest = new n(graph);
        b.b.i edges = graph.y();
        while (edges.z()) {
            b.b.l edge = edges.s();
            b.b.m from = edge.v();
            b.b.m to = edge.s();
            if (!forest.a(from, to)) {
                result.add(edge);
                forest.b(from, to);
            }
            edges.x();
        }
        return result;
    }

    /**
     * An empty list gives 0.0.
     */
    public static double totalWeight(b.b.e edges, b.b.v weights) {
        double total = 0.0;
        b.b.i edgeIter = edges.B();
        while (edgeIter.z()) {
            total += weights.b(edgeIter.s());
            edgeIter.x();
        }
        return total;
    }

}
