package b.b;

/**
 * Edge map, with the same rules as NodeMap.
 */
public class EdgeMap extends NodeMap {

}
