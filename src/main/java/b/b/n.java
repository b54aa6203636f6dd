package b.b;

/**
 * One cell of a list d.
 */
public class n {

    Object element;

    n next;

    n previous;

    n(Object element) {
        this.element = element;
    }

    public n p() {
        return next;
    }

    public n s() {
        return previous;
    }

    public Object r() {
        return element;
    }

}
