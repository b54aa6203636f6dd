package b.c.a;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Node priority queue over the nodes of one graph; equal priorities come out by node index.
 */
public class n implements m {

    private final double[] priorities;

    private final TreeSet queue;

    public n(b.b.b_2 graph) {
        priorities = new double[graph.t()];
        queue = new TreeSet(new Comparator() {

            public int compare(Object first, Object second) {
                int firstIndex = ((b.b.m) first).z();
                int secondIndex = ((b.b.m) second).z();
                int order = Double.compare(priorities[firstIndex], priorities[secondIndex]);
                return order != 0 ? order : firstIndex - secondIndex;
            }

        });
    }

    public void b(b.b.m node, double priority) {
        priorities[node.z()] = priority;
        queue.add(node);
    }

    public void a(b.b.m node, double priority) {
        queue.remove(node);
        priorities[node.z()] = priority;
        queue.add(node);
    }

    public b.b.m u() {
        return (b.b.m) queue.pollFirst();
    }

    public boolean s() {
        return queue.isEmpty();
    }

}
