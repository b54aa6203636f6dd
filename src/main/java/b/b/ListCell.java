/*
 * One cell of the chain, holding an element with links to its neighbours; the list sets the links.
 */
package b.b;

/**
 * One cell of a CellList.
 */
public class ListCell {

    Object element;

    ListCell next;

    ListCell previous;

    ListCell(Object element) {
        this.element = element;
    }

    public ListCell next() {
        return next;
    }

    public ListCell previous() {
        return previous;
    }

    public Object element() {
        return element;
    }

}
