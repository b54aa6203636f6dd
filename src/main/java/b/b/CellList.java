/*
 * Keeps elements in a doubly linked chain of cells from first to last, with size counting them.
 * Cursors, toArray and sort each walk that chain from first to its end.
 */
package b.b;

import java.util.Arrays;
import java.util.Comparator;

/**
 * List made of linked cells ListCell.
 */
public class CellList {

    ListCell first;

    ListCell last;

    /**
     * Here it changes by one only in add and addFirst; toArray sizes its array from it, so it must
     * match the chain's length.
     */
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
        ListCell cell = new ListCell(element);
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
    public void addFirst(Object element) {
        ListCell cell = new ListCell(element);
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
    public void addLast(Object element) {
        add(element);
    }

    /**
     * index must run from 0 to size-1; the walk takes index steps from first, so get(2) follows
     * next twice.
     */
    public Object get(int index) {
        ListCell cell = first;
        for (int step = 0; step < index; step++) {
            cell = cell.next;
        }
        return cell.element;
    }

    public ListCell firstCell() {
        return first;
    }

    /**
     * The cursor holds a copy taken now, so later adds do not show in it.
     */
    public Cursor cursor() {
        return new Cursor(toArray());
    }

    /**
     * Sorts in place, ascending by order; equal elements keep their places.
     */
    public void sort(Comparator order) {
        // Arrays.sort on objects is stable; the sorted values are written back into the same cells
        // in turn, so the cells themselves stay in place.
        Object[] elements = toArray();
        Arrays.sort(elements, order);
        int index = 0;
        for (ListCell cell = first; cell != null; cell = cell.next) {
            cell.element = elements[index++];
        }
    }

    Object[] toArray() {
        Object[] elements = new Object[size];
        int index = 0;
        for (ListCell cell = first; cell != null; cell = cell.next) {
            elements[index++] = cell.element;
        }
        return elements;
    }

}
