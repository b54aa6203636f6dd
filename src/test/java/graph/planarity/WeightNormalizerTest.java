/*
 * Checks WeightNormalizer on a three-node path 0-1-2. Each expected value equals 1 divided by that
 * node's largest distance to another node. Under unit costs that gives 1/2, 1/1, 1/2. With costs 2
 * and 3, the end nodes have largest distance 5 and node 1 has 3.
 */
package graph.planarity;

import static org.junit.Assert.assertArrayEquals;

import b.b.Edge;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.NodeCursor;
import b.b.NodeMap;
import org.junit.Test;

public class WeightNormalizerTest {

    static Graph path = PlanarityTesterTest.graph(3, new int[] {0, 1, 1, 2});

    /**
     * Reads each node's double into an array by node index, so assertions compare in index order.
     */
    static double[] values(Graph graph, NodeMap result) {
        double[] values = new double[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            values[nodes.node().index()] = result.getDouble(nodes.node());
            nodes.next();
        }
        return values;
    }

    @Test
    public void scaleByMaxRowUsesCosts() {
        EdgeMap costs = path.createEdgeMap();
        NodeMap result = path.createNodeMap();
        Edge[] edges = path.edgeArray();
        costs.set(edges[0], 1.0);
        costs.set(edges[1], 1.0);
        WeightNormalizer.scaleByMaxRow(path, result, costs, false);
        // Unit costs give node 0 a largest distance of 2 and node 1 a largest distance of 1.
        assertArrayEquals(new double[] {0.5, 1.0, 0.5}, values(path, result), 1e-12);
        costs.set(edges[0], 2.0);
        costs.set(edges[1], 3.0);
        WeightNormalizer.scaleByMaxRow(path, result, costs, false);
        // Costs 2 and 3 give 0 and 2 a largest distance of 5, so 1/5 = 0.2; node 1's is 3.
        assertArrayEquals(new double[] {0.2, 1.0 / 3.0, 0.2}, values(path, result), 1e-12);
    }

    @Test
    public void scaleByMaxColumnCountsEdges() {
        NodeMap result = path.createNodeMap();
        WeightNormalizer.scaleByMaxColumn(path, result, false);
        // The path is symmetric, so counting edges by column matches the unit-cost row result.
        assertArrayEquals(new double[] {0.5, 1.0, 0.5}, values(path, result), 1e-12);
    }

    /**
     * Directed, only the first node reaches all; a one-node graph gives Infinity.
     */
    @Test
    public void nodeThatCannotReachAllGetsZero() {
        NodeMap result = path.createNodeMap();
        WeightNormalizer.scaleByMaxColumn(path, result, true);
        assertArrayEquals(new double[] {0.5, 0.0, 0.0}, values(path, result), 0.0);
        Graph lone = PlanarityTesterTest.graph(1, new int[0]);
        // The lone node's only distance is 0, so dividing by it gives Infinity.
        WeightNormalizer.scaleByMaxRow(lone, result, lone.createEdgeMap(), true);
        assertArrayEquals(new double[] {Double.POSITIVE_INFINITY}, values(lone, result), 0.0);
    }

}
