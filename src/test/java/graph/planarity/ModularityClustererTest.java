package graph.planarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import b.b.Edge;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.NodeCursor;
import b.b.NodeMap;
import b.b.ValueProvider;
import org.junit.Test;

public class ModularityClustererTest {

    /**
     * Cliques of four nodes each, in a chain: the last node of one joined to the first of the next.
     */
    static Graph cliqueChain(int cliques) {
        int[] pairs = new int[cliques * 12 + (cliques - 1) * 2];
        int index = 0;
        for (int clique = 0; clique < cliques; clique++) {
            int[] edges = PlanarityTesterTest.complete(clique * 4, 4);
            System.arraycopy(edges, 0, pairs, index, 12);
            index += 12;
            if (clique > 0) {
                pairs[index++] = clique * 4 - 1;
                pairs[index++] = clique * 4;
            }
        }
        return PlanarityTesterTest.graph(cliques * 4, pairs);
    }

    /**
     * Runs the clustering, checks that every edge is back and returns each node's cluster.
     */
    static int[] clusters(Graph graph, int min, int max, boolean directed, ValueProvider cost, int expectedCount) {
        int edgeCount = graph.edgeCount();
        NodeMap clusterOf = graph.createNodeMap();
        int count = new ModularityClusterer().findBestClusterCount(graph, clusterOf, null, min, max, directed, cost);
        assertEquals(expectedCount, count);
        assertEquals(edgeCount, graph.edgeCount());
        int[] result = new int[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            result[nodes.node().index()] = clusterOf.getInt(nodes.node());
            nodes.next();
        }
        return result;
    }

    static void assertTwoCliques(int[] clusterOf) {
        for (int node = 0; node < 8; node++) {
            assertEquals(clusterOf[node / 4 * 4], clusterOf[node]);
        }
        assertNotEquals(clusterOf[0], clusterOf[4]);
    }

    @Test
    public void twoCliquesGiveTwoClusters() {
        assertTwoCliques(clusters(cliqueChain(2), 1, 8, false, null, 2));
        assertTwoCliques(clusters(cliqueChain(2), 1, 8, true, null, 2));
    }

    @Test
    public void clusterCountStaysInBounds() {
        int[] clusterOf = clusters(cliqueChain(3), 1, 3, false, null, 3);
        assertEquals(clusterOf[0], clusterOf[3]);
        assertNotEquals(clusterOf[3], clusterOf[4]);
        assertNotEquals(clusterOf[7], clusterOf[8]);
        clusters(cliqueChain(2), 3, 3, false, null, 3);
        clusters(cliqueChain(2), 1, 1, false, null, 1);
    }

    /**
     * A ring of six whose edge 5-0 costs 100: by cost the paths avoid it, so the ring is cut at
     * 2-3 and then at 5-0. By edge count every edge ties and the cut falls elsewhere.
     */
    @Test
    public void costGuidesShortestPaths() {
        Graph ring = PlanarityTesterTest.graph(6, new int[] {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 0});
        EdgeMap cost = ring.createEdgeMap();
        Edge[] edges = ring.edgeArray();
        for (int index = 0; index < edges.length; index++) {
            cost.set(edges[index], index == 5 ? 100.0 : 1.0);
        }
        int[] clusterOf = clusters(ring, 1, 2, false, cost, 2);
        assertEquals(clusterOf[0], clusterOf[1]);
        assertEquals(clusterOf[0], clusterOf[2]);
        assertEquals(clusterOf[3], clusterOf[4]);
        assertEquals(clusterOf[3], clusterOf[5]);
        assertNotEquals(clusterOf[0], clusterOf[3]);
    }

}
