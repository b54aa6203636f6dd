package b.b;

/**
 * Gives a double for a key, such as the weight of an edge.
 */
public interface ValueProvider {

    double getDouble(Object key);

}
