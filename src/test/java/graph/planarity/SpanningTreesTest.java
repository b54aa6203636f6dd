package graph.planarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpanningTreesTest {

    /**
     * Five nodes in two components: a weighted triangle 0-1-2 with a heavy edge 0-2 and a parallel
     * pair 3-4; the least forest weighs 1 + 2 + 4 = 7.
     */
    static b.b.b_2 graph = PlanarityTesterTest.graph(5, new int[] {0, 1, 1, 2, 2, 0, 3, 4, 4, 3});

    static b.b.ab weights = graph.K();

    static {
        double[] values = {1.0, 2.0, 9.0, 5.0, 4.0};
        b.b.l[] edges = graph.E();
        for (int index = 0; index < edges.length; index++) {
            weights.a(edges[index], values[index]);
        }
    }

    @Test
    public void primTreeIsLeast() {
        b.b.e tree = SpanningTrees.minimumSpanningTree(graph, weights);
        assertEquals(3, tree.size());
        assertEquals(7.0, SpanningTrees.totalWeight(tree, weights), 0.0);
    }

    @Test
    public void kruskalTreeIsLeast() {
        b.b.e tree = SpanningTrees.kruskalTree(graph, weights);
        assertEquals(3, tree.size());
        assertEquals(7.0, SpanningTrees.totalWeight(tree, weights), 0.0);
    }

    @Test
    public void spanningForestHasNoCycle() {
        b.b.e forest = SpanningTrees.spanningForest(graph);
        assertEquals(3, forest.size());
        b.c.v rest = new b.c.v(graph);
        b.b.i edges = graph.y();
        while (edges.z()) {
            rest.b(edges.s());
            edges.x();
        }
        b.c.v.b(graph, forest.B());
        assertTrue(i.a(graph, false).isEmpty());
        rest.B();
    }

}
