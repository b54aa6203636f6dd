package graph.planarity;

import java.util.Arrays;
import java.util.List;

/**
 * Shortest distances.
 */
class e {

    /**
     * All-pairs shortest distances by cost, given per edge in graph.y() order. dist is by node
     * index: 0 on the diagonal, Infinity where unreachable.
     */
    static void a(b.b.b_2 graph, boolean directed, double[] cost, double[][] dist) {
        int count = graph.t();
        for (int row = 0; row < count; row++) {
            Arrays.fill(dist[row], Double.POSITIVE_INFINITY);
            dist[row][row] = 0.0;
        }
        int index = 0;
        b.b.i edges = graph.y();
        while (edges.z()) {
            int from = edges.s().v().z();
            int to = edges.s().s().z();
            dist[from][to] = Math.min(dist[from][to], cost[index]);
            if (!directed) {
                dist[to][from] = Math.min(dist[to][from], cost[index]);
            }
            index++;
            edges.x();
        }
        for (int via = 0; via < count; via++) {
            for (int row = 0; row < count; row++) {
                for (int col = 0; col < count; col++) {
                    dist[row][col] = Math.min(dist[row][col], dist[row][via] + dist[via][col]);
                }
            }
        }
    }

    /**
     * Edge counts of shortest paths from node, by node index; Infinity where unreachable.
     */
    static void a(b.b.b_2 graph, b.b.m node, boolean directed, double[] dist) {
        boolean[] reached = new boolean[graph.t()];
        b.b.l[] via = new b.b.l[graph.t()];
        Arrays.fill(dist, Double.POSITIVE_INFINITY);
        dist[node.z()] = 0.0;
        List found = fb.reach(node, directed, reached, via);
        for (int index = 1; index < found.size(); index++) {
            b.b.m current = (b.b.m) found.get(index);
            dist[current.z()] = dist[via[current.z()].b(current).z()] + 1.0;
        }
    }

}
