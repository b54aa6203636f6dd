package b.b;

/**
 * Edge map, with the same rules as the node map x.
 */
public class ab extends x {

}
