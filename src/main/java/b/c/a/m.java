package b.c.a;

import b.b.Node;

/**
 * Priority queue of nodes; the least priority comes out first.
 */
public interface m {

    /**
     * Inserts a node.
     */
    void b(Node node, double priority);

    /**
     * Lowers the priority of a node in the queue.
     */
    void a(Node node, double priority);

    /**
     * Removes and returns a node of least priority.
     */
    Node u();

    boolean s();

}
