package graph.planarity;

/**
 * One part of the graph beside a cycle: its edges and the nodes inside it, off the cycle.
 */
class k {

    private final b.b.e edges = new b.b.e();

    private final b.b.f innerNodes = new b.b.f();

    private b.b.m conflictNode;

    private b.c.v hidden;

    void a(b.b.l edge) {
        edges.add(edge);
    }

    void b(b.b.m node) {
        innerNodes.add(node);
    }

    b.b.i s() {
        return edges.B();
    }

    /**
     * Hides its edges and inner nodes.
     */
    void a(b.b.b_2 graph) {
        hidden = new b.c.v(graph);
        b.b.i edgeIter = edges.B();
        while (edgeIter.z()) {
            hidden.b(edgeIter.s());
            edgeIter.x();
        }
        b.b.p nodeIter = innerNodes.z();
        while (nodeIter.z()) {
            hidden.a((b.b.m) nodeIter.A());
            nodeIter.x();
        }
    }

    /**
     * Puts back what a(graph) hid.
     */
    void c(b.b.b_2 graph) {
        hidden.B();
    }

    /**
     * True when the part is one path: one edge more than inner nodes.
     */
    boolean p() {
        return edges.size() == innerNodes.size() + 1;
    }

    /**
     * Its node in the conflict graph, or null until set.
     */
    b.b.m r() {
        return conflictNode;
    }

    void a(b.b.m node) {
        conflictNode = node;
    }

    /**
     * Sets owner to this part for its edges at cycle nodes.
     */
    void a(b.b.x cycleNodes, b.b.ab owner) {
        b.b.i edgeIter = edges.B();
        while (edgeIter.z()) {
            b.b.l edge = edgeIter.s();
            if (cycleNodes.d(edge.v()) || cycleNodes.d(edge.s())) {
                owner.a(edge, this);
            }
            edgeIter.x();
        }
    }

}
