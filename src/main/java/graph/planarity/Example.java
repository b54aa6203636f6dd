/*
 * Builds two small graphs, runs spanning trees, planarity tests, clustering and normalizing on
 * them, and prints each result through the two describe helpers.
 */
package graph.planarity;

import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;
import b.b.NodeMap;

/**
 * Runs each job once on small graphs and prints what comes back.
 */
public class Example {

    public static void main(String[] args) {
        // Two cliques of four nodes, 0-3 and 4-7, joined by the edge 3-4; an edge weighs the sum
        // of its nodes' indices.
        Graph graph = new Graph();
        // Weights are set as ints and stored as Integer values, which getDouble reads back as
        // doubles.
        EdgeMap weights = graph.createEdgeMap();
        Node[] nodes = new Node[8];
        for (int index = 0; index < 8; index++) {
            nodes[index] = graph.createNode();
        }
        for (int from = 0; from < 8; from++) {
            for (int to = from + 1; to < 8; to++) {
                if (from / 4 == to / 4 || from == 3 && to == 4) {
                    // Node indices are 0 to 7 in creation order, so the bridge 3-4 weighs 7 and
                    // 0-1 weighs 1; the bridge is the only edge between the cliques, so any
                    // spanning tree holds it.
                    weights.set(graph.createEdge(nodes[from], nodes[to]), from + to);
                }
            }
        }
        EdgeList prim = SpanningTrees.primTree(graph, weights);
        System.out.println("Prim tree: " + describe(prim) + " weight " + SpanningTrees.totalWeight(prim, weights));
        EdgeList kruskal = SpanningTrees.kruskalTree(graph, weights);
        System.out.println("Kruskal tree: " + describe(kruskal) + " weight " + SpanningTrees.totalWeight(kruskal, weights));
        System.out.println("Spanning forest: " + describe(SpanningTrees.spanningForest(graph)));
        // Two four-node cliques joined by one edge form a planar graph, as each clique is planar.
        System.out.println("Two cliques planar: " + new PlanarityTester().isPlanar(graph));
        Graph k33 = new Graph();
        Node[] sides = new Node[6];
        for (int index = 0; index < 6; index++) {
            sides[index] = k33.createNode();
        }
        for (int from = 0; from < 3; from++) {
            for (int to = 3; to < 6; to++) {
                // Each of nodes 0-2 joins each of nodes 3-5, nine edges in all; this graph is
                // known not to be planar.
                k33.createEdge(sides[from], sides[to]);
            }
        }
        System.out.println("K3,3 planar: " + new PlanarityTester().isPlanar(k33));
        NodeMap clusterOf = graph.createNodeMap();
        int count = new ModularityClusterer().findBestClusterCount(graph, clusterOf, null, 1, 8, false, null);
        System.out.println("Clusters: " + count + ", by node: " + describe(graph, clusterOf));
        NodeMap byCost = graph.createNodeMap();
        WeightNormalizer.scaleByMaxRow(graph, byCost, weights, false);
        System.out.println("1 / largest distance by weight: " + describe(graph, byCost));
        NodeMap byEdges = graph.createNodeMap();
        WeightNormalizer.scaleByMaxColumn(graph, byEdges, false);
        System.out.println("1 / largest distance by edges: " + describe(graph, byEdges));
    }

    static String describe(EdgeList edges) {
        StringBuffer text = new StringBuffer();
        EdgeCursor edgeIter = edges.edges();
        while (edgeIter.valid()) {
            // Prints each edge as source index, dash, target index, such as 3-4; trim drops the
            // last space, and an empty list gives an empty string.
            text.append(edgeIter.edge().source().index()).append('-').append(edgeIter.edge().target().index()).append(' ');
            edgeIter.next();
        }
        return text.toString().trim();
    }

    static String describe(Graph graph, NodeMap values) {
        StringBuffer text = new StringBuffer();
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            // A node with no value set prints as null.
            text.append(values.get(nodes.node())).append(' ');
            nodes.next();
        }
        return text.toString().trim();
    }

}
