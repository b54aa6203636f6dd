package b.c.a;

/**
 * Priority queue of nodes; the least priority comes out first.
 */
public interface m {

    /**
     * Inserts a node.
     */
    void b(b.b.m node, double priority);

    /**
     * Lowers the priority of a node in the queue.
     */
    void a(b.b.m node, double priority);

    /**
     * Removes and returns a node of least priority.
     */
    b.b.m u();

    boolean s();

}
