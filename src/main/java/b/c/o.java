package b.c;

import java.util.Comparator;

/**
 * Comparators.
 */
public class o {

    /**
     * Orders keys by the double that values gives them, ascending.
     */
    public static Comparator f(final b.b.v values) {
        return new Comparator() {

            public int compare(Object first, Object second) {
                return Double.compare(values.b(first), values.b(second));
            }

        };
    }

}
