package b.c.a;

import b.b.Node;

/**
 * Priority queue of nodes; the least priority comes out first.
 */
public interface NodePriorityQueue {

    /**
     * Inserts a node.
     */
    void insert(Node node, double priority);

    /**
     * Lowers the priority of a node in the queue.
     */
    void decreasePriority(Node node, double priority);

    /**
     * Removes and returns a node of least priority.
     */
    Node removeMin();

    boolean isEmpty();

}
