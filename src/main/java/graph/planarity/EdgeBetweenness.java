package graph.planarity;

import b.b.Edge;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.Node;
import b.b.ValueProvider;
import b.c.a.GraphNodeQueue;
import b.c.a.NodePriorityQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edge betweenness.
 */
class EdgeBetweenness {

    /**
     * Adds to weights, for each edge of edges, the number of shortest paths between ordered pairs
     * of nodes that cross it, each path of a pair counting by its share of the pair's paths.
     * Paths go over nodes and edges only, by edge count, following direction when directed.
     */
    static void add(Graph graph, List nodes, List edges, EdgeMap weights, boolean directed) {
        add(graph, nodes, edges, weights, directed, null);
    }

    /**
     * The same, with paths shortest by cost when cost is given.
     */
    static void add(Graph graph, List nodes, List edges, EdgeMap weights, boolean directed, ValueProvider cost) {
        int size = graph.nodeCount();
        List[] incident = new List[size];
        for (int index = 0; index < nodes.size(); index++) {
            incident[((Node) nodes.get(index)).index()] = new ArrayList();
        }
        for (int index = 0; index < edges.size(); index++) {
            Edge edge = (Edge) edges.get(index);
            incident[edge.source().index()].add(edge);
            if (!directed) {
                incident[edge.target().index()].add(edge);
            }
        }
        double[] dist = new double[size];
        double[] paths = new double[size];
        double[] share = new double[size];
        List[] before = new List[size];
        for (int source = 0; source < nodes.size(); source++) {
            Arrays.fill(dist, Double.POSITIVE_INFINITY);
            Arrays.fill(paths, 0.0);
            Arrays.fill(share, 0.0);
            Node start = (Node) nodes.get(source);
            dist[start.index()] = 0.0;
            paths[start.index()] = 1.0;
            before[start.index()] = new ArrayList();
            // Dijkstra's search: settled nodes in order of distance, with each node's count of
            // shortest paths and the edges that end them.
            ArrayList settled = new ArrayList();
            NodePriorityQueue queue = new GraphNodeQueue(graph);
            queue.insert(start, 0.0);
            while (!queue.isEmpty()) {
                Node nearest = queue.removeMin();
                settled.add(nearest);
                for (int index = 0; index < incident[nearest.index()].size(); index++) {
                    Edge edge = (Edge) incident[nearest.index()].get(index);
                    Node other = edge.opposite(nearest);
                    double length = dist[nearest.index()] + (cost == null ? 1.0 : cost.getDouble(edge));
                    if (length < dist[other.index()]) {
                        if (dist[other.index()] == Double.POSITIVE_INFINITY) {
                            queue.insert(other, length);
                        } else {
                            queue.decreasePriority(other, length);
                        }
                        dist[other.index()] = length;
                        paths[other.index()] = 0.0;
                        before[other.index()] = new ArrayList();
                    }
                    if (length == dist[other.index()]) {
                        paths[other.index()] += paths[nearest.index()];
                        before[other.index()].add(edge);
                    }
                }
            }
            // Farthest first, each node hands its share back over the edges that end its paths.
            for (int index = settled.size() - 1; index > 0; index--) {
                Node node = (Node) settled.get(index);
                for (int step = 0; step < before[node.index()].size(); step++) {
                    Edge edge = (Edge) before[node.index()].get(step);
                    Node previous = edge.opposite(node);
                    double part = paths[previous.index()] / paths[node.index()] * (1.0 + share[node.index()]);
                    weights.set(edge, weights.getDouble(edge) + part);
                    share[previous.index()] += part;
                }
            }
        }
    }

}
