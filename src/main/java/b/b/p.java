package b.b;

/**
 * Cursor over the elements that were there when it was made, so changing the graph or the list
 * during a walk is safe.
 */
public class p {

    private final Object[] elements;

    private int position;

    p(Object[] elements) {
        this.elements = elements;
    }

    public boolean z() {
        return position < elements.length;
    }

    public Object A() {
        return elements[position];
    }

    public void x() {
        position++;
    }

}
