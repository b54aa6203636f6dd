package graph.planarity;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class WeightNormalizerTest {

    static b.b.b_2 path = PlanarityTesterTest.graph(3, new int[] {0, 1, 1, 2});

    static double[] values(b.b.b_2 graph, b.b.x result) {
        double[] values = new double[graph.t()];
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            values[nodes.t().z()] = result.b(nodes.t());
            nodes.x();
        }
        return values;
    }

    @Test
    public void scaleByMaxRowUsesCosts() {
        b.b.ab costs = path.K();
        b.b.x result = path.v();
        b.b.l[] edges = path.E();
        costs.a(edges[0], 1.0);
        costs.a(edges[1], 1.0);
        WeightNormalizer.scaleByMaxRow(path, result, costs, false);
        assertArrayEquals(new double[] {0.5, 1.0, 0.5}, values(path, result), 1e-12);
        costs.a(edges[0], 2.0);
        costs.a(edges[1], 3.0);
        WeightNormalizer.scaleByMaxRow(path, result, costs, false);
        assertArrayEquals(new double[] {0.2, 1.0 / 3.0, 0.2}, values(path, result), 1e-12);
    }

    @Test
    public void scaleByMaxColumnCountsEdges() {
        b.b.x result = path.v();
        WeightNormalizer.scaleByMaxColumn(path, result, false);
        assertArrayEquals(new double[] {0.5, 1.0, 0.5}, values(path, result), 1e-12);
    }

    /**
     * Directed, only the first node reaches all; a one-node graph gives Infinity.
     */
    @Test
    public void nodeThatCannotReachAllGetsZero() {
        b.b.x result = path.v();
        WeightNormalizer.scaleByMaxColumn(path, result, true);
        assertArrayEquals(new double[] {0.5, 0.0, 0.0}, values(path, result), 0.0);
        b.b.b_2 lone = PlanarityTesterTest.graph(1, new int[0]);
        WeightNormalizer.scaleByMaxRow(lone, result, lone.K(), true);
        assertArrayEquals(new double[] {Double.POSITIVE_INFINITY}, values(lone, result), 0.0);
    }

}
