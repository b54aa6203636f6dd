package b.b;

import java.util.ArrayList;

/**
 * Directed graph whose nodes and edges can be hidden and put back. Hidden ones keep their place
 * in creation order but leave the cursors, the counts and their nodes' edge lists.
 */
public class b_2 {

    private final ArrayList nodes = new ArrayList();

    private final ArrayList edges = new ArrayList();

    private int nodeCount;

    private int edgeCount;

    public m R() {
        m node = new m();
        node.index = nodeCount++;
        nodes.add(node);
        return node;
    }

    public l a(m source, m target) {
        l edge = new l(source, target);
        edges.add(edge);
        link(edge);
        edgeCount++;
        return edge;
    }

    public w P() {
        return new w(visible(nodes));
    }

    public i y() {
        return new i(visible(edges));
    }

    public l[] E() {
        Object[] shown = visible(edges);
        l[] result = new l[shown.length];
        System.arraycopy(shown, 0, result, 0, shown.length);
        return result;
    }

    public int t() {
        return nodeCount;
    }

    public int A() {
        return nodeCount;
    }

    public int w() {
        return edgeCount;
    }

    public int C() {
        return edgeCount;
    }

    public ab K() {
        return new ab();
    }

    public x v() {
        return new x();
    }

    /**
     * Disposes a node or edge map: its values are dropped.
     */
    public void a(x map) {
        map.values.clear();
    }

    /**
     * Hides an edge that is in the graph.
     */
    public void b(l edge) {
        unlink(edge);
        edge.hidden = true;
        edgeCount--;
    }

    /**
     * Puts a hidden edge back; its nodes must be in the graph.
     */
    public void g(l edge) {
        edge.hidden = false;
        link(edge);
        edgeCount++;
    }

    public boolean c(l edge) {
        return !edge.hidden;
    }

    /**
     * Reverses an edge: source and target swap.
     */
    public void e(l edge) {
        if (!edge.hidden) {
            unlink(edge);
        }
        m source = edge.source;
        edge.source = edge.target;
        edge.target = source;
        if (!edge.hidden) {
            link(edge);
        }
    }

    /**
     * Hides a node that is in the graph, with its edges.
     */
    public void hideNode(m node) {
        i incident = node.s();
        while (incident.z()) {
            if (c(incident.s())) {
                b(incident.s());
            }
            incident.x();
        }
        node.hidden = true;
        renumber();
    }

    /**
     * Puts a hidden node back, without its edges.
     */
    public void showNode(m node) {
        node.hidden = false;
        renumber();
    }

    public boolean contains(m node) {
        return !node.hidden;
    }

    private void renumber() {
        nodeCount = 0;
        for (int index = 0; index < nodes.size(); index++) {
            m node = (m) nodes.get(index);
            if (!node.hidden) {
                node.index = nodeCount++;
            }
        }
    }

    private Object[] visible(ArrayList all) {
        ArrayList shown = new ArrayList();
        for (int index = 0; index < all.size(); index++) {
            Object element = all.get(index);
            if (element instanceof m ? !((m) element).hidden : !((l) element).hidden) {
                shown.add(element);
            }
        }
        return shown.toArray();
    }

    private void link(l edge) {
        edge.nextOut = edge.source.firstOut;
        edge.source.firstOut = edge;
        edge.nextIn = edge.target.firstIn;
        edge.target.firstIn = edge;
    }

    private void unlink(l edge) {
        if (edge.source.firstOut == edge) {
            edge.source.firstOut = edge.nextOut;
        } else {
            l previous = edge.source.firstOut;
            while (previous.nextOut != edge) {
                previous = previous.nextOut;
            }
            previous.nextOut = edge.nextOut;
        }
        if (edge.target.firstIn == edge) {
            edge.target.firstIn = edge.nextIn;
        } else {
            l previous = edge.target.firstIn;
            while (previous.nextIn != edge) {
                previous = previous.nextIn;
            }
            previous.nextIn = edge.nextIn;
        }
    }

}
