package b.b;

/**
 * Cursor over the elements that were there when it was made, so changing the graph or the list
 * during a walk is safe.
 */
public class Cursor {

    private final Object[] elements;

    private int position;

    Cursor(Object[] elements) {
        this.elements = elements;
    }

    public boolean valid() {
        return position < elements.length;
    }

    public Object current() {
        return elements[position];
    }

    public void next() {
        position++;
    }

}
