/*
 * Checks SpanningTrees on one shared weighted graph with two components. Prim and Kruskal must
 * both pick a least forest, and spanningForest must yield a cycle-free forest. The forest is
 * checked by hiding all other edges and searching for a cycle, then showing everything again.
 */
package graph.planarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.EdgeMap;
import b.b.Graph;
import b.c.GraphHider;
import org.junit.Test;

public class SpanningTreesTest {

    /**
     * Five nodes in two components: a weighted triangle 0-1-2 with a heavy edge 0-2 and a parallel
     * pair 3-4; the least forest weighs 1 + 2 + 4 = 7.
     */
    static Graph graph = PlanarityTesterTest.graph(5, new int[] {0, 1, 1, 2, 2, 0, 3, 4, 4, 3});

    static EdgeMap weights = graph.createEdgeMap();

    static {
        // Weights follow edge creation order, so the parallel pair 3-4 weighs 5 and 4 and only the
        // 4 belongs in a least forest.
        double[] values = {1.0, 2.0, 9.0, 5.0, 4.0};
        Edge[] edges = graph.edgeArray();
        for (int index = 0; index < edges.length; index++) {
            weights.set(edges[index], values[index]);
        }
    }

    @Test
    public void primTreeIsLeast() {
        EdgeList tree = SpanningTrees.minimumSpanningTree(graph, weights);
        // Five nodes in two components give 5 - 2 = 3 edges.
        assertEquals(3, tree.size());
        assertEquals(7.0, SpanningTrees.totalWeight(tree, weights), 0.0);
    }

    @Test
    public void kruskalTreeIsLeast() {
        EdgeList tree = SpanningTrees.kruskalTree(graph, weights);
        assertEquals(3, tree.size());
        assertEquals(7.0, SpanningTrees.totalWeight(tree, weights), 0.0);
    }

    @Test
    public void spanningForestHasNoCycle() {
        EdgeList forest = SpanningTrees.spanningForest(graph);
        assertEquals(3, forest.size());
        // Every edge is hidden through rest so that showAll can restore them all.
        GraphHider rest = new GraphHider(graph);
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            rest.hideEdge(edges.edge());
            edges.next();
        }
        GraphHider.showEdges(graph, forest.edges());
        assertTrue(CycleFinder.findCycle(graph, false).isEmpty());
        // The graph is static and shared by the other tests, so every edge must be put back.
        rest.showAll();
    }

}
