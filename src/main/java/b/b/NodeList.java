package b.b;

/**
 * Node list, also used as a queue: addLast(node) appends and removeFirst() takes the first.
 */
public class NodeList extends CellList {

    /**
     * Removes and returns the first node.
     */
    public Node removeFirst() {
        ListCell cell = first;
        first = cell.next;
        if (first == null) {
            last = null;
        } else {
            first.previous = null;
        }
        size--;
        return (Node) cell.element;
    }

}
