package b.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Hides nodes and edges of a graph and remembers them, so that B() can put them all back.
 */
public class v {

    private final b.b.b_2 graph;

    private final ArrayList nodes = new ArrayList();

    private final ArrayList edges = new ArrayList();

    public v(b.b.b_2 graph) {
        this.graph = graph;
    }

    /**
     * Hides self-loops and all but the first edge between any two nodes, in either direction.
     */
    public void w() {
        HashSet pairs = new HashSet();
        b.b.i edgeIter = graph.y();
        while (edgeIter.z()) {
            b.b.l edge = edgeIter.s();
            b.b.m first = edge.v();
            b.b.m second = edge.s();
            if (first.z() > second.z()) {
                first = edge.s();
                second = edge.v();
            }
            if (first == second || !pairs.add(Arrays.asList(new Object[] {first, second}))) {
                b(edge);
            }
            edgeIter.x();
        }
    }

    /**
     * Hides all nodes, and so all edges.
     */
    public void t() {
        b.b.w nodeIter = graph.P();
        while (nodeIter.z()) {
            a(nodeIter.t());
            nodeIter.x();
        }
    }

    /**
     * Hides a node with the edges still in the graph at it.
     */
    public void a(b.b.m node) {
        if (graph.contains(node)) {
            b.b.i incident = node.s();
            while (incident.z()) {
                b(incident.s());
                incident.x();
            }
            graph.hideNode(node);
            nodes.add(node);
        }
    }

    public void b(b.b.l edge) {
        if (graph.c(edge)) {
            graph.b(edge);
            edges.add(edge);
        }
    }

    /**
     * Puts back all it hid that is hidden now, nodes first.
     */
    public void B() {
        for (int index = 0; index < nodes.size(); index++) {
            b.b.m node = (b.b.m) nodes.get(index);
            if (!graph.contains(node)) {
                graph.showNode(node);
            }
        }
        for (int index = 0; index < edges.size(); index++) {
            b.b.l edge = (b.b.l) edges.get(index);
            if (!graph.c(edge)) {
                graph.g(edge);
            }
        }
    }

    /**
     * Puts back the cursor's edges with their end nodes.
     */
    public static void b(b.b.b_2 graph, b.b.i edgeIter) {
        while (edgeIter.z()) {
            b.b.l edge = edgeIter.s();
            if (!graph.contains(edge.v())) {
                graph.showNode(edge.v());
            }
            if (!graph.contains(edge.s())) {
                graph.showNode(edge.s());
            }
            if (!graph.c(edge)) {
                graph.g(edge);
            }
            edgeIter.x();
        }
    }

    /**
     * Hides the cursor's edges with their end nodes.
     */
    public static void a(b.b.b_2 graph, b.b.i edgeIter) {
        while (edgeIter.z()) {
            b.b.l edge = edgeIter.s();
            if (graph.contains(edge.v())) {
                graph.hideNode(edge.v());
            }
            if (graph.contains(edge.s())) {
                graph.hideNode(edge.s());
            }
            edgeIter.x();
        }
    }

}
