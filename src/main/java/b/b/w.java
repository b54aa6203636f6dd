package b.b;

/**
 * Node cursor.
 */
public class w extends p {

    w(Object[] nodes) {
        super(nodes);
    }

    public m t() {
        return (m) A();
    }

}
