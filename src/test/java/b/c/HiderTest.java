/*
 * Tests GraphHider and NodeMap. Edges hidden through the hider must come back on showAll, even
 * after being shown and hidden directly on the graph. Node indices shift while a node is hidden,
 * and a map key answers reads of any value type.
 */
package b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.b.Edge;
import b.b.Graph;
import b.b.Node;
import b.b.NodeMap;
import org.junit.Test;

public class HiderTest {

    /**
     * An edge hidden before the hider stays hidden, one put back and hidden again comes back, and
     * one already back is not put back twice.
     */
    @Test
    public void hidingRenumbersAndPutsBackWhatItHid() {
        Graph graph = new Graph();
        Node first = graph.createNode();
        Node middle = graph.createNode();
        Node last = graph.createNode();
        Edge edge = graph.createEdge(first, middle);
        graph.createEdge(last, last);
        Edge parallel = graph.createEdge(middle, first);
        Edge other = graph.createEdge(middle, last);
        // Hidden before the hider exists, so showAll must leave it hidden, as the last assertion
        // checks.
        graph.hideEdge(other);
        GraphHider hider = new GraphHider(graph);
        hider.hideMultiEdges();
        // Of the three visible edges, the self-loop and one of the antiparallel pair go, leaving
        // one.
        assertEquals(1, graph.edgeCount());
        hider.hideNode(middle);
        assertEquals(2, graph.nodeCount());
        // With middle hidden, last is renumbered from 2 to 1; showAll restores index 2.
        assertEquals(1, last.index());
        assertEquals(0, graph.edgeCount());
        graph.showNode(middle);
        graph.showEdge(edge);
        graph.hideEdge(edge);
        graph.showEdge(parallel);
        // Brings back the self-loop and edge, which was hidden again directly; parallel is already
        // back and is not added twice, giving 3.
        hider.showAll();
        assertEquals(3, graph.nodeCount());
        assertEquals(2, last.index());
        assertEquals(3, graph.edgeCount());
        assertFalse(graph.contains(other));
    }

    @Test
    public void mapKeyHoldsOneValueOfAnyType() {
        Graph graph = new Graph();
        Node node = graph.createNode();
        NodeMap map = graph.createNodeMap();
        // An unset key reads as null, false or 0.0 depending on the getter.
        assertNull(map.get(node));
        assertFalse(map.getBool(node));
        assertEquals(0.0, map.getDouble(node), 0.0);
        map.set(node, true);
        assertTrue(map.getBool(node));
        map.set(node, 4);
        assertEquals(4, map.getInt(node));
        assertEquals(4.0, map.getDouble(node), 0.0);
    }

}
