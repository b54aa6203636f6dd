/*
 * Builds spanning trees and forests of a graph: Prim's and Kruskal's algorithms for minimum total
 * weight, and an unweighted forest. DisjointSets rejects any edge that would close a cycle. Edge
 * direction is ignored throughout, and on a disconnected graph each method returns one tree per
 * component.
 */
package graph.planarity;

import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;
import b.b.ValueProvider;
import b.c.Comparators;
import b.c.a.GraphNodeQueue;
import b.c.a.NodePriorityQueue;

import java.util.Arrays;

public class SpanningTrees {

    public static EdgeList minimumSpanningTree(Graph graph, ValueProvider weights) {
        return primTree(graph, weights);
    }

    /**
     * Sorts a copy of the graph's edge list by weight, then keeps each edge whose ends are still
     * in different sets.
     */
    public static EdgeList kruskalTree(Graph graph, ValueProvider weights) {
        EdgeList result = new EdgeList();
        DisjointSets forest = new DisjointSets(graph);
        EdgeList edges = new EdgeList(graph.edges());
        addAcyclicEdges(edges, weights, forest, result);
        return result;
    }

    /**
     * The result follows the order set by Comparators.byValue(weights).
     */
    private static void addAcyclicEdges(EdgeList edges, ValueProvider weights, DisjointSets forest, EdgeList result) {
        edges.sort(Comparators.byValue(weights));
        EdgeCursor edgeIter = edges.edges();
        while (edgeIter.valid()) {
            Edge edge = edgeIter.edge();
            Node from = edge.source();
            Node to = edge.target();
            if (!forest.sameSet(from, to)) {
                result.add(edge);
                forest.union(from, to);
            }
            edgeIter.next();
        }
    }

    /**
     * Every node starts in the heap at infinity. A removed node whose dist is still infinite
     * starts a new tree; otherwise via[index] is the cheapest edge linking it to the tree.
     * Example, edges a-b 2, b-c 1, a-c 5, with a removed first: b gets 2 and c gets 5. Removing b
     * adds a-b and lowers c to 1 via b-c. Removing c adds b-c, for a total of 3.
     */
    public static EdgeList primTree(Graph graph, ValueProvider weights) {
        EdgeList result = new EdgeList();
        NodePriorityQueue heap = new GraphNodeQueue(graph);
        double[] dist = new double[graph.nodeCount()];
        Arrays.fill(dist, Double.POSITIVE_INFINITY);
        Edge[] via = new Edge[graph.nodeCount()];
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            heap.insert(nodes.node(), Double.POSITIVE_INFINITY);
            nodes.next();
        }
        while (!heap.isEmpty()) {
            Node current = heap.removeMin();
            int index = current.index();
            if (dist[index] != Double.POSITIVE_INFINITY) {
                result.add(via[index]);
            }
            // Mark the node as already part of the tree.
            dist[index] = Double.NEGATIVE_INFINITY;
            for (Edge edge = current.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                Node other = edge.target();
                int otherIndex = other.index();
                double w = weights.getDouble(edge);
                // Tree nodes hold NEGATIVE_INFINITY and never pass this test; an edge of infinite
                // weight never lowers dist either.
                if (w < dist[otherIndex]) {
                    heap.decreasePriority(other, w);
                    dist[otherIndex] = w;
                    via[otherIndex] = edge;
                }
            }
            // In-edges are relaxed as well, so edge direction is ignored.
            for (Edge edge = current.firstInEdge(); edge != null; edge = edge.nextInEdge()) {
                Node other = edge.source();
                int otherIndex = other.index();
                double w = weights.getDouble(edge);
                if (w < dist[otherIndex]) {
                    heap.decreasePriority(other, w);
                    dist[otherIndex] = w;
                    via[otherIndex] = edge;
                }
            }
        }
        return result;
    }

    /**
     * Edges are taken in graph.edges() order.
     */
    public static EdgeList spanningForest(Graph graph) {
        EdgeList result = new EdgeList();
        DisjointSets forest = new DisjointSets(graph);
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            Edge edge = edges.edge();
            Node from = edge.source();
            Node to = edge.target();
            if (!forest.sameSet(from, to)) {
                result.add(edge);
                forest.union(from, to);
            }
            edges.next();
        }
        return result;
    }

    /**
     * Sums weights.getDouble over the list; an empty list gives 0.0.
     */
    public static double totalWeight(EdgeList edges, ValueProvider weights) {
        double total = 0.0;
        EdgeCursor edgeIter = edges.edges();
        while (edgeIter.valid()) {
            total += weights.getDouble(edgeIter.edge());
            edgeIter.next();
        }
        return total;
    }

}
