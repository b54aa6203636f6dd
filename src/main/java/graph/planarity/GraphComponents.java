package graph.planarity;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;
import b.b.NodeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Components: connected, reachable from one node, and biconnected.
 */
class GraphComponents {

    private final int[] order;

    private final int[] low;

    private final ArrayList stack = new ArrayList();

    private final ArrayList components = new ArrayList();

    private int counter;

    private GraphComponents(Graph graph) {
        order = new int[graph.nodeCount()];
        low = new int[graph.nodeCount()];
    }

    /**
     * Connected components, direction ignored: gives every node its number 0..count-1 and returns
     * count.
     */
    static int connectedComponents(Graph graph, NodeMap componentOf) {
        boolean[] reached = new boolean[graph.nodeCount()];
        int count = 0;
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            if (!reached[nodes.node().index()]) {
                List members = reach(nodes.node(), false, reached, null);
                for (int index = 0; index < members.size(); index++) {
                    componentOf.set(members.get(index), count);
                }
                count++;
            }
            nodes.next();
        }
        return count;
    }

    /**
     * Marks by index every node reachable from start, start included.
     */
    static void markReachable(Graph graph, Node start, boolean directed, boolean[] reached) {
        reach(start, directed, reached, null);
    }

    /**
     * Breadth-first search from start over nodes not yet reached. Returns the nodes it reached in
     * the order found; via, when given, gets the edge each was reached by.
     */
    static List reach(Node start, boolean directed, boolean[] reached, Edge[] via) {
        ArrayList found = new ArrayList();
        reached[start.index()] = true;
        found.add(start);
        for (int head = 0; head < found.size(); head++) {
            Node node = (Node) found.get(head);
            EdgeCursor edges = node.edges();
            while (edges.valid()) {
                Edge edge = edges.edge();
                Node other = edge.opposite(node);
                if ((!directed || edge.source() == node) && !reached[other.index()]) {
                    reached[other.index()] = true;
                    if (via != null) {
                        via[other.index()] = edge;
                    }
                    found.add(other);
                }
                edges.next();
            }
        }
        return found;
    }

    /**
     * Biconnected components, each the edges of one; self-loops are in none.
     */
    static EdgeList[] biconnectedComponents(Graph graph) {
        GraphComponents search = new GraphComponents(graph);
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            if (search.order[nodes.node().index()] == 0) {
                search.visit(nodes.node(), null);
            }
            nodes.next();
        }
        return (EdgeList[]) search.components.toArray(new EdgeList[search.components.size()]);
    }

    /**
     * Depth-first search keeping the edges seen on a stack; a node whose subtree reaches no
     * higher than the node itself closes a component.
     */
    private void visit(Node node, Edge arrival) {
        order[node.index()] = ++counter;
        low[node.index()] = counter;
        EdgeCursor edges = node.edges();
        while (edges.valid()) {
            Edge edge = edges.edge();
            Node other = edge.opposite(node);
            if (edge != arrival && other != node) {
                if (order[other.index()] == 0) {
                    stack.add(edge);
                    visit(other, edge);
                    low[node.index()] = Math.min(low[node.index()], low[other.index()]);
                    if (low[other.index()] >= order[node.index()]) {
                        EdgeList component = new EdgeList();
                        Edge popped;
                        do {
                            popped = (Edge) stack.remove(stack.size() - 1);
                            component.addFirst(popped);
                        } while (popped != edge);
                        components.add(component);
                    }
                } else if (order[other.index()] < order[node.index()]) {
                    stack.add(edge);
                    low[node.index()] = Math.min(low[node.index()], order[other.index()]);
                }
            }
            edges.next();
        }
    }

}
