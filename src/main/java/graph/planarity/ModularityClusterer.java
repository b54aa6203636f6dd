/*
 * Splits a graph's nodes into clusters by repeatedly hiding the edge with the highest
 * EdgeBetweenness score and scoring each resulting partition by modularity. findBestClusterCount
 * drives the loop. It starts from the connected components and keeps two lists aligned by cluster
 * index: groups holds one node list per cluster, and candidates holds one best edge per cluster.
 * After each hide, betweenness is recomputed only for the group that lost the edge. At the end
 * every hidden edge is shown again, clusterOf is overwritten with the best partition found, and
 * that partition's cluster count is returned.
 */
package graph.planarity;

import b.b.Edge;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.Node;
import b.b.NodeCursor;
import b.b.NodeMap;
import b.b.ValueProvider;
import b.c.ArrayMaps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Each round the top-weighted edge of one group is passed to graph.hideEdge. If that leaves nodes
 * which GraphComponents.markReachable no longer reaches from the group's first node, those nodes
 * become a new cluster. The clustering with the highest modularity is kept.
 */
class ModularityClusterer {

    /**
     * Works on the array captured at the start of findBestClusterCount. Edges for which
     * graph.contains holds are left untouched.
     */
    private void restoreEdges(Graph graph, Edge[] edges) {
        for (int i = edges.length - 1; i >= 0; i--) {
            if (!graph.contains(edges[i])) {
                graph.showEdge(edges[i]);
            }
        }
    }

    /**
     * Copies every node's integer cluster index from the given map into result;
     * findBestClusterCount uses it to write the best saved partition back into the caller's
     * clusterOf.
     */
    private void remapNodes(Graph graph, NodeMap clusterOf, NodeMap result) {
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            result.set(nodes.node(), clusterOf.getInt(nodes.node()));
            nodes.next();
        }
    }

    /**
     * Takes a snapshot of the current clustering into result whenever a partition beats the best
     * modularity so far, so later rounds that change clusterOf leave the saved ints as they were.
     */
    private void copyNodeMapping(Graph graph, NodeMap clusterOf, NodeMap result) {
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            result.set(nodes.node(), clusterOf.getInt(nodes.node()));
            nodes.next();
        }
    }

    /**
     * Gathers the out-edges of every node in the given lists; taking only out-edges lists each
     * edge once, under its source.
     */
    private static ArrayList collectEdges(List groups) {
        ArrayList edges = new ArrayList();
        ListIterator iterator = groups.listIterator();
        while (iterator.hasNext()) {
            for (Edge edge = ((Node) iterator.next()).firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                edges.add(edge);
            }
        }
        return edges;
    }

    /**
     * Zeroes the weights of the given edges before EdgeBetweenness.add runs again for the same
     * group, so the recomputed scores start from zero.
     */
    private void resetWeights(List edges, EdgeMap weights) {
        Iterator iterator = edges.listIterator();
        while (iterator.hasNext()) {
            weights.set((Edge) iterator.next(), 0.0);
        }
    }

    /**
     * Makes a shallow copy. splitCluster iterates this copy while removing nodes from the live
     * group list; doing both on one ArrayList would make the iterator throw
     * ConcurrentModificationException.
     */
    private ArrayList copyList(ArrayList list) {
        ArrayList copy = new ArrayList();
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            copy.add(iterator.next());
        }
        return copy;
    }

    /**
     * Builds count empty lists and puts each node into the list at its clusterOf index, so indices
     * must lie in 0..count-1. With count 1 every node goes into list 0 without reading clusterOf.
     */
    private List groupByClass(Graph graph, NodeMap clusterOf, int count) {
        List groups = new ArrayList();
        for (int i = 0; i < count; i++) {
            groups.add(new ArrayList());
        }
        if (count == 1) {
            NodeCursor nodes = graph.nodes();
            while (nodes.valid()) {
                ((ArrayList) groups.get(0)).add(nodes.node());
                nodes.next();
            }
            return groups;
        }
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            ((ArrayList) groups.get(clusterOf.getInt(nodes.node()))).add(nodes.node());
            nodes.next();
        }
        return groups;
    }

    /**
     * Computes Q = sum of links[i][i] / m - sum of rowSum_i * colSum_i / m^2, where m =
     * edges.length. Example, directed, 4 edges: two inside cluster 0, one inside cluster 1 and one
     * from 0 to 1 give links [[2,1],[0,1]], internal 3 and expected 3*2 + 1*2 = 8, so Q = 3/4 -
     * 8/16 = 0.25. The array is the one captured before hiding, so hidden edges still count, and m
     * is never 0 because the caller returns early on an edgeless graph.
     */
    private double modularity(Edge[] edges, NodeMap clusterOf, int count, boolean directed) {
        double[][] links = new double[count][count];
        int edgeCount = edges.length;
        if (directed) {
            for (int i = edgeCount - 1; i >= 0; i--) {
                int fromCluster = clusterOf.getInt(edges[i].source());
                int toCluster = clusterOf.getInt(edges[i].target());
                links[fromCluster][toCluster] += 1.0;
            }
        } else {
            for (int i = edgeCount - 1; i >= 0; i--) {
                int fromCluster = clusterOf.getInt(edges[i].source());
                int toCluster = clusterOf.getInt(edges[i].target());
                // Half in each direction: an edge inside cluster i counts once in links[i][i],
                // and links sums to edgeCount as in the directed case.
                links[fromCluster][toCluster] += 0.5;
                links[toCluster][fromCluster] += 0.5;
            }
        }
        double internal = 0.0;
        double expected = 0.0;
        for (int i = count - 1; i >= 0; i--) {
            internal += links[i][i];
            double rowSum = 0.0;
            double colSum = 0.0;
            for (int j = count - 1; j >= 0; j--) {
                rowSum += links[i][j];
                colSum += links[j][i];
            }
            expected += rowSum * colSum;
        }
        return internal / edgeCount - expected / (edgeCount * (double) edgeCount);
    }

    /**
     * Checks whether the group is still connected after a hide. Nodes not reached from
     * group.get(0) all move to cluster index count, both in clusterOf and in a new list appended
     * to groups, so list position and cluster index stay equal. At most one new cluster is made
     * per call, even when the unreached nodes form several pieces. Returns count + 1 on a split,
     * else count.
     */
    private int splitCluster(Graph graph, List group, NodeMap clusterOf, List groups, int count, boolean directed) {
        // visited is indexed by Node.index(), so every index must be below nodeCount().
        boolean[] visited = new boolean[graph.nodeCount()];
        GraphComponents.markReachable(graph, (Node) group.get(0), false, visited);
        ListIterator iterator = group.listIterator();
        while (iterator.hasNext()) {
            if (!visited[((Node) iterator.next()).index()]) {
                List newGroup = new ArrayList();
                // group is a copy, so the live list is fetched through the cluster index of the
                // group's first node, which keeps its old cluster because markReachable starts
                // from it.
                List oldGroup = (ArrayList) groups.get(clusterOf.getInt((Node) group.get(0)));
                ListIterator groupIterator = group.listIterator();
                while (groupIterator.hasNext()) {
                    Node node = (Node) groupIterator.next();
                    if (!visited[node.index()]) {
                        clusterOf.set(node, count);
                        newGroup.add(node);
                        oldGroup.remove(node);
                    }
                }
                groups.add(newGroup);
                return count + 1;
            }
        }
        return count;
    }

    /**
     * Returns the edge with the largest weight, keeping the first one on ties; with an empty list
     * the result keeps score -1.0 and a null edge.
     */
    private Candidate bestCandidate(List edges, EdgeMap weights) {
        double best = -Double.MAX_VALUE;
        Candidate candidate = new Candidate();
        candidate.score = -1.0;
        ListIterator iterator = edges.listIterator();
        while (iterator.hasNext()) {
            Edge edge = (Edge) iterator.next();
            if (weights.getDouble(edge) > best) {
                best = weights.getDouble(edge);
                candidate.score = weights.getDouble(edge);
                candidate.edge = edge;
            }
        }
        return candidate;
    }

    /**
     * Updates candidates for the cluster touched last round, then returns the edge of the
     * highest-scoring candidate over all clusters. lastIndex is -1 only in the first round, when
     * candidates is already complete. Without a split, the recomputed edges replace the entry of
     * cluster lastIndex. After a split, edges covers both halves: those whose source stayed in
     * lastIndex replace its entry, and the rest become a new entry appended at the index
     * splitCluster just gave the new cluster.
     */
    private Edge selectBestEdge(List candidates, List edges, EdgeMap weights, NodeMap clusterOf, boolean afterSplit, int lastIndex) {
        Edge selected = null;
        if (lastIndex != -1) {
            if (!afterSplit) {
                double best = -Double.MAX_VALUE;
                Candidate candidate = new Candidate();
                candidate.score = -1.0;
                ListIterator iterator = edges.listIterator();
                while (iterator.hasNext()) {
                    Edge edge = (Edge) iterator.next();
                    if (weights.getDouble(edge) > best) {
                        best = weights.getDouble(edge);
                        candidate.score = best;
                        candidate.edge = edge;
                    }
                }
                candidates.set(lastIndex, candidate);
            } else {
                double best = -Double.MAX_VALUE;
                double bestOther = -Double.MAX_VALUE;
                Candidate inGroup = new Candidate();
                Candidate outside = new Candidate();
                inGroup.score = -1.0;
                outside.score = -1.0;
                ListIterator iterator = edges.listIterator();
                while (iterator.hasNext()) {
                    Edge edge = (Edge) iterator.next();
                    if (clusterOf.getInt(edge.source()) == lastIndex) {
                        if (weights.getDouble(edge) > best) {
                            best = weights.getDouble(edge);
                            inGroup.edge = edge;
                            inGroup.score = best;
                        }
                    } else if (weights.getDouble(edge) > bestOther) {
                        bestOther = weights.getDouble(edge);
                        outside.edge = edge;
                        outside.score = bestOther;
                    }
                }
                candidates.set(lastIndex, inGroup);
                candidates.add(outside);
            }
        }
        // Ties go to the earliest cluster index; a candidate with score -1.0 and no edge wins only
        // if nothing scores higher.
        double best = -Double.MAX_VALUE;
        ListIterator iterator = candidates.listIterator();
        while (iterator.hasNext()) {
            Candidate candidate = (Candidate) iterator.next();
            if (candidate.score > best) {
                best = candidate.score;
                selected = candidate.edge;
            }
        }
        return selected;
    }

    /**
     * Pairs a cluster's highest-weight edge with that weight; score -1.0 with a null edge marks a
     * cluster that had no edges.
     */
    private static class Candidate {

        double score;

        Edge edge;

    }

    /**
     * Returns the cluster count of the highest-modularity partition whose count lies in
     * minClusters..maxClusters, and leaves that partition in clusterOf. On a graph without edges
     * it returns the connected-component count directly. If no partition qualifies, it returns 0
     * and clusterOf receives the all-zero bestMapping. When cost is non-null it is passed on to
     * EdgeBetweenness.
     */
    protected int findBestClusterCount(Graph graph, NodeMap clusterOf, double[] weights, int minClusters, int maxClusters, boolean directed, ValueProvider cost) {
        if (graph.edgeCount() == 0) {
            return GraphComponents.connectedComponents(graph, clusterOf);
        }
        // Captured before any hiding, so modularity and restoreEdges see every edge.
        Edge[] edges = graph.edgeArray();
        int clusterCount = GraphComponents.connectedComponents(graph, clusterOf);
        List groups = groupByClass(graph, clusterOf, clusterCount);
        List candidates = new ArrayList();
        double bestModularity = -Double.MAX_VALUE;
        NodeMap bestMapping = ArrayMaps.intNodeMap(new int[graph.nodeCount()]);
        int bestCount = 0;
        // The initial component partition is checked only against minClusters.
        if (clusterCount >= minClusters) {
            bestModularity = modularity(edges, clusterOf, clusterCount, directed);
            copyNodeMapping(graph, clusterOf, bestMapping);
            bestCount = clusterCount;
        }
        EdgeMap weightMap = graph.createEdgeMap();
        ArrayList groupEdges = null;
        int clusterIndex = -1;
        boolean afterSplit = false;
        // Adds one candidate per group, in index order. groupEdges is left holding the last
        // group's edges, which selectBestEdge ignores in the first round because clusterIndex is
        // still -1.
        ListIterator iterator = groups.listIterator();
        while (iterator.hasNext()) {
            ArrayList nodes = (ArrayList) iterator.next();
            groupEdges = collectEdges(nodes);
            if (cost == null) {
                EdgeBetweenness.add(graph, nodes, groupEdges, weightMap, directed);
            } else {
                EdgeBetweenness.add(graph, nodes, groupEdges, weightMap, directed, cost);
            }
            candidates.add(bestCandidate(groupEdges, weightMap));
        }
        int newCount;
        // Repeatedly hide the best-scoring edge and keep the split with the highest modularity.
        do {
            Edge selected = selectBestEdge(candidates, groupEdges, weightMap, clusterOf, afterSplit, clusterIndex);
            graph.hideEdge(selected);
            // The hidden edge's source tells which cluster was cut; its node list is copied before
            // splitCluster changes groups.
            clusterIndex = clusterOf.getInt(selected.source());
            ArrayList nodes = copyList((ArrayList) groups.get(clusterIndex));
            newCount = splitCluster(graph, nodes, clusterOf, groups, clusterCount, directed);
            if (newCount > clusterCount) {
                afterSplit = true;
                if (newCount >= minClusters && newCount <= maxClusters) {
                    double newModularity = modularity(edges, clusterOf, newCount, directed);
                    if (newModularity > bestModularity) {
                        bestModularity = newModularity;
                        bestCount = newCount;
                        copyNodeMapping(graph, clusterOf, bestMapping);
                    }
                }
                clusterCount = newCount;
            } else {
                afterSplit = false;
            }
            // Recomputes betweenness over the pre-split node list, which covers both halves after
            // a split, so the next selectBestEdge can divide these edges between the two clusters.
            groupEdges = collectEdges(nodes);
            resetWeights(groupEdges, weightMap);
            if (cost == null) {
                EdgeBetweenness.add(graph, nodes, groupEdges, weightMap, directed);
            } else {
                EdgeBetweenness.add(graph, nodes, groupEdges, weightMap, directed, cost);
            }
        } while (newCount < maxClusters && graph.edgeCount() != 0);
        // Reached once maxClusters clusters exist or graph.edgeCount() is 0.
        restoreEdges(graph, edges);
        // Writes the best saved partition into clusterOf, after restoreEdges has shown all hidden
        // edges again.
        remapNodes(graph, bestMapping, clusterOf);
        graph.disposeMap(weightMap);
        return bestCount;
    }

}
