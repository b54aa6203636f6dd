/*
 * Computes shortest distances between nodes by node index. allPairs fills a square matrix from
 * per-edge costs and then relaxes it with the Floyd–Warshall triple loop. edgeCounts instead
 * reuses the breadth-first reach of GraphComponents and the arrival edge it records for each node.
 */
package graph.planarity;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.Graph;
import b.b.Node;

import java.util.Arrays;
import java.util.List;

/**
 * Shortest distances.
 */
class ShortestDistances {

    /**
     * All-pairs shortest distances by cost, given per edge in graph.edges() order. dist is by node
     * index: 0 on the diagonal, Infinity where unreachable.
     */
    static void allPairs(Graph graph, boolean directed, double[] cost, double[][] dist) {
        int count = graph.nodeCount();
        for (int row = 0; row < count; row++) {
            // dist must already be count by count; every entry is reset here, so earlier contents
            // never leak into the result.
            Arrays.fill(dist[row], Double.POSITIVE_INFINITY);
            dist[row][row] = 0.0;
        }
        // index follows graph.edges() order, so cost must list one value per edge in exactly that
        // order.
        int index = 0;
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            int from = edges.edge().source().index();
            int to = edges.edge().target().index();
            // Taking the minimum keeps the cheapest of parallel edges between the same pair.
            dist[from][to] = Math.min(dist[from][to], cost[index]);
            if (!directed) {
                dist[to][from] = Math.min(dist[to][from], cost[index]);
            }
            index++;
            edges.next();
        }
        // via must be the outermost loop: each pass allows paths through nodes 0..via only.
        for (int via = 0; via < count; via++) {
            for (int row = 0; row < count; row++) {
                for (int col = 0; col < count; col++) {
                    // Infinity plus any finite cost stays Infinity, so unreachable pairs never
                    // shrink.
                    dist[row][col] = Math.min(dist[row][col], dist[row][via] + dist[via][col]);
                }
            }
        }
    }

    /**
     * Edge counts of shortest paths from node, by node index; Infinity where unreachable.
     */
    static void edgeCounts(Graph graph, Node node, boolean directed, double[] dist) {
        boolean[] reached = new boolean[graph.nodeCount()];
        Edge[] via = new Edge[graph.nodeCount()];
        Arrays.fill(dist, Double.POSITIVE_INFINITY);
        dist[node.index()] = 0.0;
        List found = GraphComponents.reach(node, directed, reached, via);
        // Entry 0 is node itself; breadth-first order puts each node's predecessor earlier, so its
        // count is already final. On a path 0-1-2 from 0, node 1 gets 1 and node 2 gets 2.
        for (int index = 1; index < found.size(); index++) {
            Node current = (Node) found.get(index);
            dist[current.index()] = dist[via[current.index()].opposite(current).index()] + 1.0;
        }
    }

}
