package graph.planarity;

import b.b.Cursor;
import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.Node;
import b.b.NodeList;
import b.b.NodeMap;
import b.c.GraphHider;

/**
 * One part of the graph beside a cycle: its edges and the nodes inside it, off the cycle.
 */
class CyclePart {

    private final EdgeList edges = new EdgeList();

    private final NodeList innerNodes = new NodeList();

    private Node conflictNode;

    private GraphHider hidden;

    void addEdge(Edge edge) {
        edges.add(edge);
    }

    void addInnerNode(Node node) {
        innerNodes.add(node);
    }

    EdgeCursor edges() {
        return edges.edges();
    }

    /**
     * Hides its edges and inner nodes.
     */
    void hide(Graph graph) {
        hidden = new GraphHider(graph);
        EdgeCursor edgeIter = edges.edges();
        while (edgeIter.valid()) {
            hidden.hideEdge(edgeIter.edge());
            edgeIter.next();
        }
        Cursor nodeIter = innerNodes.cursor();
        while (nodeIter.valid()) {
            hidden.hideNode((Node) nodeIter.current());
            nodeIter.next();
        }
    }

    /**
     * Puts back what hide(graph) hid.
     */
    void show(Graph graph) {
        hidden.showAll();
    }

    /**
     * True when the part is one path: one edge more than inner nodes.
     */
    boolean isPath() {
        return edges.size() == innerNodes.size() + 1;
    }

    /**
     * Its node in the conflict graph, or null until set.
     */
    Node conflictNode() {
        return conflictNode;
    }

    void setConflictNode(Node node) {
        conflictNode = node;
    }

    /**
     * Sets owner to this part for its edges at cycle nodes.
     */
    void markOwner(NodeMap cycleNodes, EdgeMap owner) {
        EdgeCursor edgeIter = edges.edges();
        while (edgeIter.valid()) {
            Edge edge = edgeIter.edge();
            if (cycleNodes.getBool(edge.source()) || cycleNodes.getBool(edge.target())) {
                owner.set(edge, this);
            }
            edgeIter.next();
        }
    }

}
