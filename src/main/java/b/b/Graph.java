package b.b;

import java.util.ArrayList;

/**
 * Directed graph whose nodes and edges can be hidden and put back. Hidden ones keep their place
 * in creation order but leave the cursors, the counts and their nodes' edge lists.
 */
public class Graph {

    private final ArrayList nodes = new ArrayList();

    private final ArrayList edges = new ArrayList();

    private int nodeCount;

    private int edgeCount;

    public Node createNode() {
        Node node = new Node();
        node.index = nodeCount++;
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        link(edge);
        edgeCount++;
        return edge;
    }

    public NodeCursor nodes() {
        return new NodeCursor(visible(nodes));
    }

    public EdgeCursor edges() {
        return new EdgeCursor(visible(edges));
    }

    public Edge[] edgeArray() {
        Object[] shown = visible(edges);
        Edge[] result = new Edge[shown.length];
        System.arraycopy(shown, 0, result, 0, shown.length);
        return result;
    }

    public int nodeCount() {
        return nodeCount;
    }

    public int edgeCount() {
        return edgeCount;
    }

    public EdgeMap createEdgeMap() {
        return new EdgeMap();
    }

    public NodeMap createNodeMap() {
        return new NodeMap();
    }

    /**
     * Disposes a node or edge map: its values are dropped.
     */
    public void disposeMap(NodeMap map) {
        map.values.clear();
    }

    /**
     * Hides an edge that is in the graph.
     */
    public void hideEdge(Edge edge) {
        unlink(edge);
        edge.hidden = true;
        edgeCount--;
    }

    /**
     * Puts a hidden edge back; its nodes must be in the graph.
     */
    public void showEdge(Edge edge) {
        edge.hidden = false;
        link(edge);
        edgeCount++;
    }

    public boolean contains(Edge edge) {
        return !edge.hidden;
    }

    /**
     * Reverses an edge: source and target swap.
     */
    public void reverseEdge(Edge edge) {
        if (!edge.hidden) {
            unlink(edge);
        }
        Node source = edge.source;
        edge.source = edge.target;
        edge.target = source;
        if (!edge.hidden) {
            link(edge);
        }
    }

    /**
     * Hides a node that is in the graph, with its edges.
     */
    public void hideNode(Node node) {
        EdgeCursor incident = node.edges();
        while (incident.valid()) {
            if (contains(incident.edge())) {
                hideEdge(incident.edge());
            }
            incident.next();
        }
        node.hidden = true;
        renumber();
    }

    /**
     * Puts a hidden node back, without its edges.
     */
    public void showNode(Node node) {
        node.hidden = false;
        renumber();
    }

    public boolean contains(Node node) {
        return !node.hidden;
    }

    private void renumber() {
        nodeCount = 0;
        for (int index = 0; index < nodes.size(); index++) {
            Node node = (Node) nodes.get(index);
            if (!node.hidden) {
                node.index = nodeCount++;
            }
        }
    }

    private Object[] visible(ArrayList all) {
        ArrayList shown = new ArrayList();
        for (int index = 0; index < all.size(); index++) {
            Object element = all.get(index);
            if (element instanceof Node ? !((Node) element).hidden : !((Edge) element).hidden) {
                shown.add(element);
            }
        }
        return shown.toArray();
    }

    private void link(Edge edge) {
        edge.nextOut = edge.source.firstOut;
        edge.source.firstOut = edge;
        edge.nextIn = edge.target.firstIn;
        edge.target.firstIn = edge;
    }

    private void unlink(Edge edge) {
        if (edge.source.firstOut == edge) {
            edge.source.firstOut = edge.nextOut;
        } else {
            Edge previous = edge.source.firstOut;
            while (previous.nextOut != edge) {
                previous = previous.nextOut;
            }
            previous.nextOut = edge.nextOut;
        }
        if (edge.target.firstIn == edge) {
            edge.target.firstIn = edge.nextIn;
        } else {
            Edge previous = edge.target.firstIn;
            while (previous.nextIn != edge) {
                previous = previous.nextIn;
            }
            previous.nextIn = edge.nextIn;
        }
    }

}
