package b.b;

/**
 * Edge cursor.
 */
public class i extends p {

    i(Object[] edges) {
        super(edges);
    }

    public l s() {
        return (l) A();
    }

}
