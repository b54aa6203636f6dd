package b.b;

/**
 * Edge from a source node to a target node.
 */
public class Edge {

    Node source;

    Node target;

    Edge nextOut;

    Edge nextIn;

    boolean hidden;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /**
     * Next out-edge of the source, or null.
     */
    public Edge nextOutEdge() {
        return nextOut;
    }

    /**
     * Next in-edge of the target, or null.
     */
    public Edge nextInEdge() {
        return nextIn;
    }

    /**
     * The other end from node.
     */
    public Node opposite(Node node) {
        return node == source ? target : source;
    }

}
