/*
 * Gives each node the reciprocal of its largest shortest-path distance to another node, so nodes
 * near all others get higher values. scaleByMaxRow takes weighted distances from
 * ShortestDistances.allPairs. scaleByMaxColumn takes hop counts from ShortestDistances.edgeCounts,
 * one source node at a time. Only positive distances can raise the maximum.
 */
package graph.planarity;

import b.b.EdgeCursor;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;
import b.b.NodeMap;
import b.b.ValueProvider;

class WeightNormalizer {

    /**
     * Rows follow graph.nodes() order. Example: a row maximum of 4.0 gives 0.25, and a row with no
     * positive entry gives 1.0/0.0, which is Infinity.
     */
    protected static void scaleByMaxRow(Graph graph, NodeMap result, ValueProvider weights, boolean directed) {
        // Edge weights are copied into an array in graph.edges() order for
        // ShortestDistances.allPairs.
        double[] edgeWeights = new double[graph.edgeCount()];
        int index = 0;
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            edgeWeights[index] = weights.getDouble(edges.edge());
            index++;
            edges.next();
        }
        int n = graph.nodeCount();
        double[][] matrix = new double[n][n];
        ShortestDistances.allPairs(graph, directed, edgeWeights, matrix);
        NodeCursor nodes = graph.nodes();
        for (int row = 0; row != n; row++) {
            double max = 0.0;
            for (int col = 0; col != n; col++) {
                if (matrix[row][col] > max) {
                    max = matrix[row][col];
                }
            }
            result.set(nodes.node(), 1.0 / max);
            nodes.next();
        }
    }

    /**
     * Same rule as scaleByMaxRow, with distances refilled by ShortestDistances.edgeCounts
     * for each node.
     */
    protected static void scaleByMaxColumn(Graph graph, NodeMap result, boolean directed) {
        double[] distances = new double[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            Node node = nodes.node();
            double max = 0.0;
            ShortestDistances.edgeCounts(graph, node, directed, distances);
            for (int row = 0; row != graph.nodeCount(); row++) {
                if (distances[row] > max) {
                    max = distances[row];
                }
            }
            // Example: a node whose farthest node is 3 hops away gets 1/3, about 0.333.
            result.set(node, 1.0 / max);
            nodes.next();
        }
    }

}
