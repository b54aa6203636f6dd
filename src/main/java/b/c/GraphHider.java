package b.c;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Hides nodes and edges of a graph and remembers them, so that showAll() can put them all back.
 */
public class GraphHider {

    private final Graph graph;

    private final ArrayList nodes = new ArrayList();

    private final ArrayList edges = new ArrayList();

    public GraphHider(Graph graph) {
        this.graph = graph;
    }

    /**
     * Hides self-loops and all but the first edge between any two nodes, in either direction.
     */
    public void hideMultiEdges() {
        HashSet pairs = new HashSet();
        EdgeCursor edgeIter = graph.edges();
        while (edgeIter.valid()) {
            Edge edge = edgeIter.edge();
            Node first = edge.source();
            Node second = edge.target();
            if (first.index() > second.index()) {
                first = edge.target();
                second = edge.source();
            }
            if (first == second || !pairs.add(Arrays.asList(new Object[] {first, second}))) {
                hideEdge(edge);
            }
            edgeIter.next();
        }
    }

    /**
     * Hides all nodes, and so all edges.
     */
    public void hideAll() {
        NodeCursor nodeIter = graph.nodes();
        while (nodeIter.valid()) {
            hideNode(nodeIter.node());
            nodeIter.next();
        }
    }

    /**
     * Hides a node with the edges still in the graph at it.
     */
    public void hideNode(Node node) {
        if (graph.contains(node)) {
            EdgeCursor incident = node.edges();
            while (incident.valid()) {
                hideEdge(incident.edge());
                incident.next();
            }
            graph.hideNode(node);
            nodes.add(node);
        }
    }

    public void hideEdge(Edge edge) {
        if (graph.contains(edge)) {
            graph.hideEdge(edge);
            edges.add(edge);
        }
    }

    /**
     * Puts back all it hid that is hidden now, nodes first.
     */
    public void showAll() {
        for (int index = 0; index < nodes.size(); index++) {
            Node node = (Node) nodes.get(index);
            if (!graph.contains(node)) {
                graph.showNode(node);
            }
        }
        for (int index = 0; index < edges.size(); index++) {
            Edge edge = (Edge) edges.get(index);
            if (!graph.contains(edge)) {
                graph.showEdge(edge);
            }
        }
    }

    /**
     * Puts back the cursor's edges with their end nodes.
     */
    public static void showEdges(Graph graph, EdgeCursor edgeIter) {
        while (edgeIter.valid()) {
            Edge edge = edgeIter.edge();
            if (!graph.contains(edge.source())) {
                graph.showNode(edge.source());
            }
            if (!graph.contains(edge.target())) {
                graph.showNode(edge.target());
            }
            if (!graph.contains(edge)) {
                graph.showEdge(edge);
            }
            edgeIter.next();
        }
    }

    /**
     * Hides the cursor's edges with their end nodes.
     */
    public static void hideEdges(Graph graph, EdgeCursor edgeIter) {
        while (edgeIter.valid()) {
            Edge edge = edgeIter.edge();
            if (graph.contains(edge.source())) {
                graph.hideNode(edge.source());
            }
            if (graph.contains(edge.target())) {
                graph.hideNode(edge.target());
            }
            edgeIter.next();
        }
    }

}
