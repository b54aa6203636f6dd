package graph.planarity;

class WeightNormalizer {

    /**
     * Rows follow graph.P() order. Example: a row maximum of 4.0 gives 0.25, and a row with no
     * positive entry gives 1.0/0.0, which is Infinity.
     */
    protected static void scaleByMaxRow(b.b.b_2 graph, b.b.x result, b.b.v weights, boolean directed) {
        double[] rowWeights = new double[graph.C()];
        int index = 0;
        b.b.i edges = graph.y();
        while (edges.z()) {
            rowWeights[index] = weights.b(edges.s());
            index++;
            edges.x();
        }
        int n = graph.A();
        double[][] matrix = new double[n][n];
        e.a(graph, directed, rowWeights, matrix);
        b.b.w nodes = graph.P();
        for (int row = 0; row != n; row++) {
            double max = 0.0;
            for (int col = 0; col != n; col++) {
                if (matrix[row][col] > max) {
                    max = matrix[row][col];
                }
            }
            result.a(nodes.t(), 1.0 / max);
            nodes.x();
        }
    }

    /**
     * Same rule as scaleByMaxRow, with columnMax refilled by e.a for each node.
     */
    protected static void scaleByMaxColumn(b.b.b_2 graph, b.b.x result, boolean directed) {
        double[] columnMax = new double[graph.A()];
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            b.b.m node = nodes.t();
            double max = 0.0;
            e.a(graph, node, directed, columnMax);
            for (int row = 0; row != graph.A(); row++) {
                if (columnMax[row] > max) {
                    max = columnMax[row];
                }
            }
            result.a(node, 1.0 / max);
            nodes.x();
        }
    }

}
