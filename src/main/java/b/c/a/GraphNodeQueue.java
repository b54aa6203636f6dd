/*
 * Keeps queued nodes in a tree set ordered by a priorities array indexed by node index, so a
 * node's priority must not change while it sits in the set.
 */
package b.c.a;

import b.b.Graph;
import b.b.Node;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Node priority queue over the nodes of one graph; equal priorities come out by node index.
 */
public class GraphNodeQueue implements NodePriorityQueue {

    private final double[] priorities;

    private final TreeSet queue;

    public GraphNodeQueue(Graph graph) {
        priorities = new double[graph.nodeCount()];
        queue = new TreeSet(new Comparator() {

            public int compare(Object first, Object second) {
                int firstIndex = ((Node) first).index();
                int secondIndex = ((Node) second).index();
                int order = Double.compare(priorities[firstIndex], priorities[secondIndex]);
                // Breaking ties by index keeps distinct nodes with equal priority apart, since the
                // set drops an element that compares equal; priorities of 2.0 at nodes 5 and 3 put
                // node 3 first.
                return order != 0 ? order : firstIndex - secondIndex;
            }

        });
    }

    public void insert(Node node, double priority) {
        priorities[node.index()] = priority;
        queue.add(node);
    }

    public void decreasePriority(Node node, double priority) {
        queue.remove(node);
        priorities[node.index()] = priority;
        queue.add(node);
    }

    public Node removeMin() {
        return (Node) queue.pollFirst();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

}
