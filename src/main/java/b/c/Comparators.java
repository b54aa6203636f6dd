package b.c;

import b.b.ValueProvider;

import java.util.Comparator;

/**
 * Comparators.
 */
public class Comparators {

    /**
     * Orders keys by the double that values gives them, ascending.
     */
    public static Comparator byValue(final ValueProvider values) {
        return new Comparator() {

            public int compare(Object first, Object second) {
                return Double.compare(values.getDouble(first), values.getDouble(second));
            }

        };
    }

}
