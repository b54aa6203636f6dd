package b.b;

/**
 * Edge from a source node to a target node.
 */
public class l {

    m source;

    m target;

    l nextOut;

    l nextIn;

    boolean hidden;

    l(m source, m target) {
        this.source = source;
        this.target = target;
    }

    public m v() {
        return source;
    }

    public m s() {
        return target;
    }

    /**
     * Next out-edge of the source, or null.
     */
    public l A() {
        return nextOut;
    }

    /**
     * Next in-edge of the target, or null.
     */
    public l y() {
        return nextIn;
    }

    /**
     * The other end from node.
     */
    public m b(m node) {
        return node == source ? target : source;
    }

}
