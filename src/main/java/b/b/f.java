package b.b;

/**
 * Node list, also used as a queue: e(node) appends and E() takes the first.
 */
public class f extends d {

    /**
     * Removes and returns the first node.
     */
    public m E() {
        n cell = first;
        first = cell.next;
        if (first == null) {
            last = null;
        } else {
            first.previous = null;
        }
        size--;
        return (m) cell.element;
    }

}
