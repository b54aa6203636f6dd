package graph.planarity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Each round the top-weighted edge of one group is passed to graph.b. If that leaves nodes which
 * fb.a no longer reaches from the group's first node, those nodes become a new cluster. The
 * clustering with the highest modularity is kept.
 */
class ModularityClusterer {

    /**
     * Works on the array captured at the start of findBestClusterCount. Edges for which graph.c
     * holds are left untouched.
     */
    private void restoreEdges(b.b.b_2 graph, b.b.l[] edges) {
        for (int i = edges.length - 1; i >= 0; i--) {
            if (!graph.c(edges[i])) {
                graph.g(edges[i]);
            }
        }
    }

    private void remapNodes(b.b.b_2 graph, b.b.x clusterOf, b.b.x result) {
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            result.a(nodes.t(), clusterOf.c(nodes.t()));
            nodes.x();
        }
    }

    private void copyNodeMapping(b.b.b_2 graph, b.b.x clusterOf, b.b.x result) {
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            result.a(nodes.t(), clusterOf.c(nodes.t()));
            nodes.x();
        }
    }

    private static ArrayList collectEdges(List groups) {
        ArrayList edges = new ArrayList();
        ListIterator iterator = groups.listIterator();
        while (iterator.hasNext()) {
            for (b.b.l edge = ((b.b.m) iterator.next()).y(); edge != null; edge = edge.A()) {
                edges.add(edge);
            }
        }
        return edges;
    }

    private void resetWeights(List edges, b.b.ab weights) {
        Iterator iterator = edges.listIterator();
        while (iterator.hasNext()) {
            weights.a((b.b.l) iterator.next(), 0.0);
        }
    }

    private ArrayList copyList(ArrayList list) {
        ArrayList copy = new ArrayList();
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            copy.add(iterator.next());
        }
        return copy;
    }

    /**
     * Index i of the result holds the nodes whose clusterOf value is i, so every value must lie in
     * 0..count-1. With count 1, clusterOf is not read and every node goes to index 0.
     */
    private List groupByClass(b.b.b_2 graph, b.b.x clusterOf, int count) {
        List groups = new ArrayList();
        for (int i = 0; i < count; i++) {
            groups.add(new ArrayList());
        }
        if (count == 1) {
            b.b.w nodes = graph.P();
            while (nodes.z()) {
                ((ArrayList) groups.get(0)).add(nodes.t());
                nodes.x();
            }
            return groups;
        }
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            ((ArrayList) groups.get(clusterOf.c(nodes.t()))).add(nodes.t());
            nodes.x();
        }
        return groups;
    }

    /**
     * Returns the fraction of edges inside clusters minus the sum of row sum times column sum over
     * m squared. Example, directed, 4 edges, 3 inside cluster 0 and 1 from 0 to 1: links =
     * [[3,1],[0,0]], internal 3, expected 4*3 + 0*1 = 12, result 3/4 - 12/16 = 0. With no edges
     * both terms are 0/0 and the result is NaN.
     */
    private double modularity(b.b.l[] edges, b.b.x clusterOf, int count, boolean directed) {
        double[][] links = new double[count][count];
        int edgeCount = edges.length;
        if (directed) {
            for (int i = edgeCount - 1; i >= 0; i--) {
                int fromCluster = clusterOf.c(edges[i].v());
                int toCluster = clusterOf.c(edges[i].s());
                links[fromCluster][toCluster] += 1.0;
            }
        } else {
            for (int i = edgeCount - 1; i >= 0; i--) {
                int fromCluster = clusterOf.c(edges[i].v());
                int toCluster = clusterOf.c(edges[i].s());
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
     * Makes at most one new cluster, numbered count, and returns count + 1 if it did. group must
     * be non-empty and must not be the list stored in groups, since nodes leave that list while
     * group is walked.
     */
    private int splitCluster(b.b.b_2 graph, List group, b.b.x clusterOf, List groups, int count, boolean directed) {
        boolean[] visited = new boolean[graph.t()];
        fb.a(graph, (b.b.m) group.get(0), false, visited);
        ListIterator iterator = group.listIterator();
        while (iterator.hasNext()) {
            if (!visited[((b.b.m) iterator.next()).z()]) {
                List newGroup = new ArrayList();
                // group.get(0) is the start node and is always marked, so its cluster number still
                // names the original group.
                List oldGroup = (ArrayList) groups.get(clusterOf.c((b.b.m) group.get(0)));
                ListIterator groupIterator = group.listIterator();
                while (groupIterator.hasNext()) {
                    b.b.m node = (b.b.m) groupIterator.next();
                    if (!visited[node.z()]) {
                        clusterOf.a(node, count);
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
     * A strict comparison keeps the first of equal weights. An empty list gives score -1.0 and a
     * null edge.
     */
    private Candidate bestCandidate(List edges, b.b.ab weights) {
        double best = -1.7976931348623157E308;
        Candidate candidate = new Candidate();
        candidate.score = -1.0;
        ListIterator iterator = edges.listIterator();
        while (iterator.hasNext()) {
            b.b.l edge = (b.b.l) iterator.next();
            if (weights.b(edge) > best) {
                best = weights.b(edge);
                candidate.score = weights.b(edge);
                candidate.edge = edge;
            }
        }
        return candidate;
    }

    /**
     * Keeps candidates indexed by cluster number. lastIndex -1 means the first round. After a
     * split, edges whose source is in cluster lastIndex refill that slot, and the rest form the
     * appended candidate for the new cluster, whose number equals candidates.size() before the
     * add.
     */
    private b.b.l selectBestEdge(List candidates, List edges, b.b.ab weights, b.b.x clusterOf, boolean afterSplit, int lastIndex) {
        b.b.l selected = null;
        if (lastIndex != -1) {
            if (!afterSplit) {
                double best = -1.7976931348623157E308;
                Candidate candidate = new Candidate();
                candidate.score = -1.0;
                ListIterator iterator = edges.listIterator();
                while (iterator.hasNext()) {
                    b.b.l edge = (b.b.l) iterator.next();
                    if (weights.b(edge) > best) {
                        best = weights.b(edge);
                        candidate.score = best;
                        candidate.edge = edge;
                    }
                }
                candidates.set(lastIndex, candidate);
            } else {
                double best = -1.7976931348623157E308;
                double bestOther = -1.7976931348623157E308;
                Candidate inGroup = new Candidate();
                Candidate outside = new Candidate();
                inGroup.score = -1.0;
                outside.score = -1.0;
                ListIterator iterator = edges.listIterator();
                while (iterator.hasNext()) {
                    b.b.l edge = (b.b.l) iterator.next();
                    if (clusterOf.c(edge.v()) == lastIndex) {
                        if (weights.b(edge) > best) {
                            best = weights.b(edge);
                            inGroup.edge = edge;
                            inGroup.score = best;
                        }
                    } else if (weights.b(edge) > bestOther) {
                        bestOther = weights.b(edge);
                        outside.edge = edge;
                        outside.score = bestOther;
                    }
                }
                candidates.set(lastIndex, inGroup);
                candidates.add(outside);
            }
        }
        double best = -1.7976931348623157E308;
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

    private static class Candidate {

        double score;

        b.b.l edge;

    }

    /**
     * The starting clustering is recorded if it has at least minClusters clusters; later ones only
     * within minClusters..maxClusters. If none is recorded, every node gets 0 and 0 is returned.
     */
    protected int findBestClusterCount(b.b.b_2 graph, b.b.x clusterOf, double[] weights, int minClusters, int maxClusters, boolean directed, b.b.v transform) {
        if (graph.w() == 0) {
            return fb.a(graph, clusterOf);
        }
        b.b.l[] edges = graph.E();
        int clusterCount = fb.a(graph, clusterOf);
        List groups = groupByClass(graph, clusterOf, clusterCount);
        List candidates = new ArrayList();
        double bestModularity = -1.7976931348623157E308;
        b.b.x bestMapping = b.c.c.b(new int[graph.t()]);
        int bestCount = 0;
        if (clusterCount >= minClusters) {
            bestModularity = modularity(edges, clusterOf, clusterCount, directed);
            copyNodeMapping(graph, clusterOf, bestMapping);
            bestCount = clusterCount;
        }
        b.b.ab weightMap = graph.K();
        ArrayList group = null;
        Object matrix = null;
        int clusterIndex = -1;
        boolean improved = false;
        ListIterator iterator = groups.listIterator();
        while (iterator.hasNext()) {
            ArrayList nodes = (ArrayList) iterator.next();
            group = collectEdges((List) nodes);
            if (transform == null) {
                p.a(graph, nodes, group, weightMap, directed);
            } else {
                p.a(graph, nodes, group, weightMap, directed, transform);
            }
            candidates.add(bestCandidate(group, weightMap));
        }
        int newCount;
        // Repeatedly hide the best-scoring edge and keep the split with the highest modularity.
        do {
            b.b.l selected = selectBestEdge(candidates, group, weightMap, clusterOf, improved, clusterIndex);
            graph.b(selected);
            // This is read before splitting, so it names the group that was cut, whose slot
            // selectBestEdge refreshes next round.
            clusterIndex = clusterOf.c(selected.v());
            // A copy is needed because splitCluster removes nodes from the stored list while
            // walking this one.
            ArrayList nodes = copyList((ArrayList) groups.get(clusterIndex));
            newCount = splitCluster(graph, nodes, clusterOf, groups, clusterCount, directed);
            if (newCount > clusterCount) {
                improved = true;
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
                improved = false;
            }
            // nodes still holds both halves after a split, so the edges and weights of the old and
            // new group are rebuilt together.
            group = collectEdges((List) nodes);
            resetWeights(group, weightMap);
            if (transform == null) {
                p.a(graph, nodes, group, weightMap, directed);
            } else {
                p.a(graph, nodes, group, weightMap, directed, transform);
            }
        } while (newCount < maxClusters && graph.w() != 0);
        // Reached once maxClusters clusters exist or graph.w() is 0.
        restoreEdges(graph, edges);
        remapNodes(graph, bestMapping, clusterOf);
        graph.a(weightMap);
        return bestCount;
    }

}
