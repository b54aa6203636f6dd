package b.b;

/**
 * Gives a double for a key, such as the weight of an edge.
 */
public interface v {

    double b(Object key);

}
