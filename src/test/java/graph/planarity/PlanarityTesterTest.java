/*
 * Checks PlanarityTester on named graphs given as flat arrays of node index pairs. Non-planar
 * graphs include K5, two K5 sharing a node, K3,3 and Petersen. Planar ones include the cube,
 * octahedron, wheel and a 4 by 4 grid. A further test checks that the tester leaves nodes, edges
 * and edge directions as they were.
 */
package graph.planarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.b.Edge;
import b.b.Graph;
import b.b.Node;
import org.junit.Test;

public class PlanarityTesterTest {

    /**
     * Each of nodes 0..2 is joined to each of 3..5.
     */
    static final int[] K33 = {0, 3, 0, 4, 0, 5, 1, 3, 1, 4, 1, 5, 2, 3, 2, 4, 2, 5};

    /**
     * Outer cycle 0..4, spokes i to i+5, and inner pentagram 5-7-9-6-8.
     */
    static final int[] PETERSEN = {0, 1, 1, 2, 2, 3, 3, 4, 4, 0, 0, 5, 1, 6, 2, 7, 3, 8, 4, 9,
        5, 7, 7, 9, 9, 6, 6, 8, 8, 5};

    static final int[] CUBE = {0, 1, 1, 2, 2, 3, 3, 0, 4, 5, 5, 6, 6, 7, 7, 4, 0, 4, 1, 5, 2, 6, 3, 7};

    /**
     * Poles 0 and 1 are each joined to the four-cycle 2-3-4-5.
     */
    static final int[] OCTAHEDRON = {0, 2, 0, 3, 0, 4, 0, 5, 1, 2, 1, 3, 1, 4, 1, 5, 2, 3, 3, 4, 4, 5, 5, 2};

    /**
     * Hub 0 is joined to every node of the rim cycle 1..6.
     */
    static final int[] WHEEL = {0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 1};

    /**
     * Four rows of three edges, then four columns of three.
     */
    static final int[] GRID = {0, 1, 1, 2, 2, 3, 4, 5, 5, 6, 6, 7, 8, 9, 9, 10, 10, 11, 12, 13, 13, 14,
        14, 15, 0, 4, 4, 8, 8, 12, 1, 5, 5, 9, 9, 13, 2, 6, 6, 10, 10, 14, 3, 7, 7, 11, 11, 15};

    /**
     * Graph with nodeCount nodes and an edge for each pair of indices in pairs.
     */
    static Graph graph(int nodeCount, int[] pairs) {
        Graph graph = new Graph();
        Node[] nodes = new Node[nodeCount];
        for (int index = 0; index < nodeCount; index++) {
            nodes[index] = graph.createNode();
        }
        for (int index = 0; index < pairs.length; index += 2) {
            graph.createEdge(nodes[pairs[index]], nodes[pairs[index + 1]]);
        }
        return graph;
    }

    /**
     * Pairs of a complete graph on the nodes first..first+size-1.
     */
    static int[] complete(int first, int size) {
        // size*(size-1)/2 pairs, two ints each; size 4 gives 12 ints.
        int[] pairs = new int[size * (size - 1)];
        int index = 0;
        for (int from = first; from < first + size; from++) {
            for (int to = from + 1; to < first + size; to++) {
                pairs[index++] = from;
                pairs[index++] = to;
            }
        }
        return pairs;
    }

    static boolean planar(Graph graph) {
        return new PlanarityTester().isPlanar(graph);
    }

    @Test
    public void tooManyEdgesIsNotPlanar() {
        assertFalse(planar(graph(5, complete(0, 5))));
        // complete(4, 5) covers nodes 4..8, so the two K5s share node 4. The whole graph has 20
        // edges, under 3*9-6 = 21, while each K5 alone has 10, over 3*5-6 = 9.
        int[] twoK5 = new int[40];
        System.arraycopy(complete(0, 5), 0, twoK5, 0, 20);
        System.arraycopy(complete(4, 5), 0, twoK5, 20, 20);
        assertFalse(planar(graph(9, twoK5)));
    }

    @Test
    public void conflictGraphDecides() {
        assertFalse(planar(graph(6, K33)));
        assertFalse(planar(graph(10, PETERSEN)));
        assertTrue(planar(graph(8, CUBE)));
        assertTrue(planar(graph(6, OCTAHEDRON)));
        assertTrue(planar(graph(7, WHEEL)));
        assertTrue(planar(graph(16, GRID)));
    }

    @Test
    public void graphIsPutBackAsItWas() {
        int[] pairs = new int[OCTAHEDRON.length + 6];
        System.arraycopy(OCTAHEDRON, 0, pairs, 0, OCTAHEDRON.length);
        // Adds a duplicate 0-2, an antiparallel 2-0 and a self-loop on 3, so the tester must cope
        // with multi-edges and loops and still restore them.
        int[] extra = {0, 2, 2, 0, 3, 3};
        System.arraycopy(extra, 0, pairs, OCTAHEDRON.length, 6);
        Graph graph = graph(6, pairs);
        Edge[] edges = graph.edgeArray();
        Node[] sources = new Node[edges.length];
        Node[] targets = new Node[edges.length];
        for (int index = 0; index < edges.length; index++) {
            sources[index] = edges[index].source();
            targets[index] = edges[index].target();
        }
        assertTrue(planar(graph));
        assertEquals(6, graph.nodeCount());
        assertEquals(edges.length, graph.edgeCount());
        for (int index = 0; index < edges.length; index++) {
            assertTrue(graph.contains(edges[index]));
            // assertSame on both ends catches an edge that was put back reversed.
            assertSame(sources[index], edges[index].source());
            assertSame(targets[index], edges[index].target());
        }
        Graph k33 = graph(6, K33);
        assertFalse(planar(k33));
        assertEquals(6, k33.nodeCount());
        assertEquals(9, k33.edgeCount());
    }

}
