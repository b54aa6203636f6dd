/*
 * Cursor whose node() gives the current element cast to Node.
 */
package b.b;

/**
 * Node cursor.
 */
public class NodeCursor extends Cursor {

    NodeCursor(Object[] nodes) {
        super(nodes);
    }

    public Node node() {
        return (Node) current();
    }

}
