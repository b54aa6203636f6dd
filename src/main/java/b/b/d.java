package b.b;

import java.util.Arrays;
import java.util.Comparator;

/**
 * List made of linked cells n.
 */
public class d {

    n first;

    n last;

    int size;

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Appends.
     */
    public void add(Object element) {
        n cell = new n(element);
        cell.previous = last;
        if (last == null) {
            first = cell;
        } else {
            last.next = cell;
        }
        last = cell;
        size++;
    }

    /**
     * Prepends.
     */
    public void b(Object element) {
        n cell = new n(element);
        cell.next = first;
        if (first == null) {
            last = cell;
        } else {
            first.previous = cell;
        }
        first = cell;
        size++;
    }

    /**
     * Appends.
     */
    public void e(Object element) {
        add(element);
    }

    public Object g(int index) {
        n cell = first;
        for (int step = 0; step < index; step++) {
            cell = cell.next;
        }
        return cell.element;
    }

    public n u() {
        return first;
    }

    public p z() {
        return new p(toArray());
    }

    /**
     * Sorts in place, ascending by order; equal elements keep their places.
     */
    public void a(Comparator order) {
        Object[] elements = toArray();
        Arrays.sort(elements, order);
        int index = 0;
        for (n cell = first; cell != null; cell = cell.next) {
            cell.element = elements[index++];
        }
    }

    Object[] toArray() {
        Object[] elements = new Object[size];
        int index = 0;
        for (n cell = first; cell != null; cell = cell.next) {
            elements[index++] = cell.element;
        }
        return elements;
    }

}
