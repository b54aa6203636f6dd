package graph.planarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edge betweenness.
 */
class p {

    /**
     * Adds to weights, for each edge of edges, the number of shortest paths between ordered pairs
     * of nodes that cross it, each path of a pair counting by its share of the pair's paths.
     * Paths go over nodes and edges only, by edge count, following direction when directed.
     */
    static void a(b.b.b_2 graph, List nodes, List edges, b.b.ab weights, boolean directed) {
        a(graph, nodes, edges, weights, directed, null);
    }

    /**
     * The same, with paths shortest by cost when cost is given.
     */
    static void a(b.b.b_2 graph, List nodes, List edges, b.b.ab weights, boolean directed, b.b.v cost) {
        int size = graph.t();
        List[] incident = new List[size];
        for (int index = 0; index < nodes.size(); index++) {
            incident[((b.b.m) nodes.get(index)).z()] = new ArrayList();
        }
        for (int index = 0; index < edges.size(); index++) {
            b.b.l edge = (b.b.l) edges.get(index);
            incident[edge.v().z()].add(edge);
            if (!directed) {
                incident[edge.s().z()].add(edge);
            }
        }
        double[] dist = new double[size];
        double[] paths = new double[size];
        double[] share = new double[size];
        boolean[] done = new boolean[size];
        List[] before = new List[size];
        for (int source = 0; source < nodes.size(); source++) {
            Arrays.fill(dist, Double.POSITIVE_INFINITY);
            Arrays.fill(paths, 0.0);
            Arrays.fill(share, 0.0);
            Arrays.fill(done, false);
            b.b.m start = (b.b.m) nodes.get(source);
            dist[start.z()] = 0.0;
            paths[start.z()] = 1.0;
            before[start.z()] = new ArrayList();
            // Dijkstra's search: settled nodes in order of distance, with each node's count of
            // shortest paths and the edges that end them.
            ArrayList settled = new ArrayList();
            while (true) {
                b.b.m nearest = null;
                for (int index = 0; index < nodes.size(); index++) {
                    b.b.m node = (b.b.m) nodes.get(index);
                    if (!done[node.z()] && dist[node.z()] != Double.POSITIVE_INFINITY
                            && (nearest == null || dist[node.z()] < dist[nearest.z()])) {
                        nearest = node;
                    }
                }
                if (nearest == null) {
                    break;
                }
                done[nearest.z()] = true;
                settled.add(nearest);
                for (int index = 0; index < incident[nearest.z()].size(); index++) {
                    b.b.l edge = (b.b.l) incident[nearest.z()].get(index);
                    b.b.m other = edge.b(nearest);
                    double length = dist[nearest.z()] + (cost == null ? 1.0 : cost.b(edge));
                    if (length < dist[other.z()]) {
                        dist[other.z()] = length;
                        paths[other.z()] = 0.0;
                        before[other.z()] = new ArrayList();
                    }
                    if (length == dist[other.z()]) {
                        paths[other.z()] += paths[nearest.z()];
                        before[other.z()].add(edge);
                    }
                }
            }
            // Farthest first, each node hands its share back over the edges that end its paths.
            for (int index = settled.size() - 1; index > 0; index--) {
                b.b.m node = (b.b.m) settled.get(index);
                for (int step = 0; step < before[node.z()].size(); step++) {
                    b.b.l edge = (b.b.l) before[node.z()].get(step);
                    b.b.m previous = edge.b(node);
                    double part = paths[previous.z()] / paths[node.z()] * (1.0 + share[node.z()]);
                    weights.a(edge, weights.b(edge) + part);
                    share[previous.z()] += part;
                }
            }
        }
    }

}
