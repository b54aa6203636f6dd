package graph.planarity;

/**
 * Runs each job once on small graphs and prints what comes back.
 */
public class Example {

    public static void main(String[] args) {
        // Two cliques of four nodes, 0-3 and 4-7, joined by the edge 3-4; an edge weighs the sum
        // of its nodes' indices.
        b.b.b_2 graph = new b.b.b_2();
        b.b.ab weights = graph.K();
        b.b.m[] nodes = new b.b.m[8];
        for (int index = 0; index < 8; index++) {
            nodes[index] = graph.R();
        }
        for (int from = 0; from < 8; from++) {
            for (int to = from + 1; to < 8; to++) {
                if (from / 4 == to / 4 || from == 3 && to == 4) {
                    weights.a(graph.a(nodes[from], nodes[to]), from + to);
                }
            }
        }
        b.b.e prim = SpanningTrees.primTree(graph, weights);
        System.out.println("Prim tree: " + describe(prim) + " weight " + SpanningTrees.totalWeight(prim, weights));
        b.b.e kruskal = SpanningTrees.kruskalTree(graph, weights);
        System.out.println("Kruskal tree: " + describe(kruskal) + " weight " + SpanningTrees.totalWeight(kruskal, weights));
        System.out.println("Spanning forest: " + describe(SpanningTrees.spanningForest(graph)));
        System.out.println("Two cliques planar: " + new PlanarityTester().isPlanar(graph));
        b.b.b_2 k33 = new b.b.b_2();
        b.b.m[] sides = new b.b.m[6];
        for (int index = 0; index < 6; index++) {
            sides[index] = k33.R();
        }
        for (int from = 0; from < 3; from++) {
            for (int to = 3; to < 6; to++) {
                k33.a(sides[from], sides[to]);
            }
        }
        System.out.println("K3,3 planar: " + new PlanarityTester().isPlanar(k33));
        b.b.x clusterOf = graph.v();
        int count = new ModularityClusterer().findBestClusterCount(graph, clusterOf, null, 1, 8, false, null);
        System.out.println("Clusters: " + count + ", by node: " + describe(graph, clusterOf));
        b.b.x byCost = graph.v();
        WeightNormalizer.scaleByMaxRow(graph, byCost, weights, false);
        System.out.println("1 / largest distance by weight: " + describe(graph, byCost));
        b.b.x byEdges = graph.v();
        WeightNormalizer.scaleByMaxColumn(graph, byEdges, false);
        System.out.println("1 / largest distance by edges: " + describe(graph, byEdges));
    }

    static String describe(b.b.e edges) {
        StringBuffer text = new StringBuffer();
        b.b.i edgeIter = edges.B();
        while (edgeIter.z()) {
            text.append(edgeIter.s().v().z()).append('-').append(edgeIter.s().s().z()).append(' ');
            edgeIter.x();
        }
        return text.toString().trim();
    }

    static String describe(b.b.b_2 graph, b.b.x values) {
        StringBuffer text = new StringBuffer();
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            text.append(values.get(nodes.t())).append(' ');
            nodes.x();
        }
        return text.toString().trim();
    }

}
