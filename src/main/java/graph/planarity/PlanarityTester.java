/*
 * Tests whether a graph is planar by checking each biconnected component separately with a
 * cycle-based search. The search finds a cycle and splits the remaining edges into parts attached
 * to it. Each part that is not a simple path is tested recursively with a new cycle routed through
 * it. Finally, the conflict graph of interlacing parts must be bipartite. All methods share the
 * graph field and change it in place by hiding edges and nodes and reversing edges; isPlanar
 * records and undoes these changes before returning.
 */
package graph.planarity;

import b.b.CellList;
import b.b.Cursor;
import b.b.Edge;
import b.b.EdgeCursor;
import b.b.EdgeList;
import b.b.EdgeMap;
import b.b.Graph;
import b.b.ListCell;
import b.b.Node;
import b.b.NodeCursor;
import b.b.NodeList;
import b.b.NodeMap;
import b.c.GraphHider;

class PlanarityTester {

    /**
     * Graph under test, set by isPlanar; every helper reads and modifies this same graph.
     */
    Graph graph;

    /**
     * multiEdgeHider and componentHider are closed in reverse order of opening.
     */
    public boolean isPlanar(Graph graph) {
        this.graph = graph;
        GraphHider multiEdgeHider = new GraphHider(graph);
        // Parallel edges do not change planarity, and removing them is needed for the simple-graph
        // edge bound used below.
        multiEdgeHider.hideMultiEdges();
        EdgeMap weights = graph.createEdgeMap();
        EdgeCursor edgeIter = graph.edges();
        while (edgeIter.valid()) {
            // Each edge's source is saved first, because removeNonChainEdges calls
            // graph.reverseEdge during the test. Afterwards, edges whose source differs are passed
            // to graph.reverseEdge.
            weights.set(edgeIter.edge(), edgeIter.edge().source());
            edgeIter.next();
        }
        // Computed before hiding everything, so each component's edge list can later be shown on
        // its own.
        EdgeList[] components = GraphComponents.biconnectedComponents(graph);
        GraphHider componentHider = new GraphHider(graph);
        componentHider.hideAll();
        boolean planar = true;
        // Stops at the first non-planar component; each component is hidden again before the next
        // is shown, so only one is visible during its test.
        for (int i = 0; i < components.length && planar; i++) {
            EdgeList component = components[i];
            // Components with fewer than nine edges are always planar.
            if (component.size() >= 9) {
                // K3,3, with nine edges, has the fewest edges of any non-planar graph, which is
                // why smaller components skip the test.
                GraphHider.showEdges(graph, component.edges());
                // A planar simple graph has at most 3n - 6 edges.
                if (graph.edgeCount() <= 3 * graph.nodeCount() - 6) {
                    planar = testComponents();
                } else {
                    // Example: 5 nodes allow at most 3*5 - 6 = 9 edges, so K5 with 10 edges is
                    // rejected here without searching.
                    planar = false;
                }
                GraphHider.hideEdges(graph, component.edges());
            }
        }
        componentHider.showAll();
        EdgeCursor edges = graph.edges();
        while (edges.valid()) {
            Edge edge = edges.edge();
            if (weights.get(edge) != edge.source()) {
                graph.reverseEdge(edge);
            }
            edges.next();
        }
        graph.disposeMap(weights);
        multiEdgeHider.showAll();
        return planar;
    }

    /**
     * A graph with no cycle is planar; otherwise the cycle chosen by extractCycleEdges starts the
     * recursive search.
     */
    boolean testComponents() {
        EdgeList component = extractCycleEdges();
        if (component.isEmpty()) {
            return true;
        }
        return searchPlanarPath(component);
    }

    /**
     * Every part gets hide(graph) before the search and show(graph) after it, even when the search
     * stops at the first non-planar part.
     */
    boolean searchPlanarPath(EdgeList component) {
        logEdges(component);
        log(">>>isPlanar");
        // Each part is either a chord of the cycle or a piece of the graph hanging off it,
        // together with its edges to the cycle.
        CellList parts = computeComponents(component);
        Cursor initCursor = parts.cursor();
        while (initCursor.valid()) {
            ((CyclePart) initCursor.current()).hide(graph);
            initCursor.next();
        }
        boolean planar = true;
        Cursor searchCursor = parts.cursor();
        while (searchCursor.valid()) {
            CyclePart part = (CyclePart) searchCursor.current();
            // A part that is a path can be drawn beside the cycle as it is. Any other part is
            // tested with only it and the cycle visible, using a new cycle from splitAtBranches
            // that runs through the part.
            if (!part.isPath()) {
                part.show(graph);
                log("---findPath--");
                planar = searchPlanarPath(splitAtBranches(component));
                part.hide(graph);
                if (!planar) {
                    break;
                }
            }
            searchCursor.next();
        }
        Cursor finishCursor = parts.cursor();
        while (finishCursor.valid()) {
            ((CyclePart) finishCursor.current()).show(graph);
            finishCursor.next();
        }
        if (planar) {
            // planar ends up equal to BipartiteTest.isBipartite on the conflict graph, since
            // checkBipartite returns its negation.
            planar = !checkBipartite(parts, component);
        }
        logEdges(component);
        log("<<<isPlanar " + planar);
        return planar;
    }

    /**
     * Builds a conflict graph with one node for each part that conflicts with another part and one
     * edge for each conflicting pair, and returns true when that graph is not bipartite. Two parts
     * conflict when their attachment points interlace along the cycle, so they cannot lie on the
     * same side of it.
     */
    boolean checkBipartite(CellList parts, EdgeList component) {
        Graph bipartite = new Graph();
        NodeMap sides = markEdges(component);
        EdgeMap edgeOwner = graph.createEdgeMap();
        for (ListCell cell = parts.firstCell(); cell != null; cell = cell.next()) {
            ((CyclePart) cell.element()).markOwner(sides, edgeOwner);
        }
        for (ListCell cell = parts.firstCell(); cell != null; cell = cell.next()) {
            CyclePart part = (CyclePart) cell.element();
            int sideIndex = -1;
            EdgeCursor edges = component.edges();
            // Walks the cycle in order. The current part's attachment nodes get labels 0, 2, 4,
            // ..., and every other cycle node gets the odd label of the segment after the previous
            // attachment; nodes before the first attachment get -1.
            while (edges.valid()) {
                Node node = edges.edge().source();
                int found = 0;
                EdgeCursor iterator = node.edges();
                while (iterator.valid()) {
                    if (edgeOwner.get(iterator.edge()) == part) {
                        found = 1;
                        break;
                    }
                    iterator.next();
                }
                if (found != 0) {
                    sides.set(node, ++sideIndex * 2);
                } else {
                    sides.set(node, sideIndex * 2 + 1);
                }
                edges.next();
            }
            // Only later parts are compared, so each pair is checked once.
            for (ListCell otherCell = cell.next(); otherCell != null; otherCell = otherCell.next()) {
                CyclePart otherPart = (CyclePart) otherCell.element();
                // maxSide starts below every label and minSide above every label, so a part with
                // no labelled endpoint yields no conflict.
                int maxSide = -3;
                int minSide = sideIndex * 4 + 1;
                int mixed = 0;
                EdgeCursor edgeIter = otherPart.edges();
                while (edgeIter.valid()) {
                    Edge edge = edgeIter.edge();
                    if (sides.get(edge.source()) != null) {
                        int side = sides.getInt(edge.source());
                        // -1 marks nodes before the first attachment; they lie in the segment that
                        // wraps round to it, so they take the last odd label.
                        if (side < 0) {
                            side = sideIndex * 2 + 1;
                        } else if (side > 0 && side < sideIndex * 2) {
                            mixed = 1;
                        }
                        maxSide = Math.max(maxSide, side);
                        minSide = Math.min(minSide, side);
                    }
                    if (sides.get(edge.target()) != null) {
                        int side = sides.getInt(edge.target());
                        if (side < 0) {
                            side = sideIndex * 2 + 1;
                        } else if (side > 0 && side < sideIndex * 2) {
                            mixed = 1;
                        }
                        maxSide = Math.max(maxSide, side);
                        minSide = Math.min(minSide, side);
                    }
                    edgeIter.next();
                }
                int conflict = 0;
                // Asks whether the other part reaches beyond one segment between consecutive
                // attachments. Example with attachments 0, 2, 4 (sideIndex 2): labels 1 and 2 give
                // (2+1)/2 - 1/2 = 1, so no conflict. Labels 1 and 3 give 2 - 0 = 2, a conflict,
                // because attachment 2 lies between them. Labels 0, 4 and 5 use the wrapping
                // segment and conflict only when mixed is also set.
                if ((maxSide + 1) / 2 - minSide / 2 > 1) {
                    if (minSide == 0 && maxSide >= sideIndex * 2) {
                        if (mixed != 0) {
                            conflict = 1;
                        }
                    } else {
                        conflict = 1;
                    }
                }
                if (conflict != 0) {
                    // Conflict nodes are created on first use and stored on the parts, so each
                    // part has at most one node in bipartite.
                    Node partNode = part.conflictNode();
                    if (partNode == null) {
                        partNode = bipartite.createNode();
                        part.setConflictNode(partNode);
                    }
                    Node otherPartNode = otherPart.conflictNode();
                    if (otherPartNode == null) {
                        otherPartNode = bipartite.createNode();
                        otherPart.setConflictNode(otherPartNode);
                    }
                    bipartite.createEdge(partNode, otherPartNode);
                }
            }
        }
        graph.disposeMap(sides);
        graph.disposeMap(edgeOwner);
        boolean notBipartite = !BipartiteTest.isBipartite(bipartite);
        logGraph(bipartite);
        return notBipartite;
    }

    /**
     * Each graph.edges() edge with both ends on the cycle forms its own part. Other parts come from
     * breadth-first search off the cycle, where cycle nodes are never expanded, so each part also
     * holds its edges to the cycle.
     */
    CellList computeComponents(EdgeList component) {
        CellList parts = new CellList();
        NodeMap inComponent = graph.createNodeMap();
        GraphHider hider = new GraphHider(graph);
        EdgeCursor edges = component.edges();
        // In the oriented cycle each node is the source of one edge, so marking sources covers
        // every cycle node.
        while (edges.valid()) {
            Edge edge = edges.edge();
            inComponent.set(edge.source(), true);
            // Cycle edges are hidden so the scans below never take them into a part.
            hider.hideEdge(edge);
            edges.next();
        }
        EdgeCursor allEdges = graph.edges();
        while (allEdges.valid()) {
            Edge edge = allEdges.edge();
            if (inComponent.getBool(edge.source()) && inComponent.getBool(edge.target())) {
                CyclePart part = new CyclePart();
                part.addEdge(edge);
                hider.hideEdge(edge);
                parts.addFirst(part);
            }
            allEdges.next();
        }
        NodeMap visited = graph.createNodeMap();
        NodeCursor nodes = graph.nodes();
        while (nodes.valid()) {
            Node node = nodes.node();
            if (!inComponent.getBool(node) && !visited.getBool(node)) {
                visited.set(node, true);
                NodeList queue = new NodeList();
                queue.addLast(node);
                CyclePart part = new CyclePart();
                while (!queue.isEmpty()) {
                    Node current = queue.removeFirst();
                    part.addInnerNode(current);
                    EdgeCursor incident = current.edges();
                    while (incident.valid()) {
                        Edge edge = incident.edge();
                        Node other = edge.opposite(current);
                        part.addEdge(edge);
                        // Hiding the edge at once stops it from being added again when its other
                        // endpoint is expanded, so each edge lands in one part.
                        hider.hideEdge(edge);
                        if (!inComponent.getBool(other) && !visited.getBool(other)) {
                            visited.set(other, true);
                            queue.addLast(other);
                        }
                        incident.next();
                    }
                }
                parts.addFirst(part);
            }
            nodes.next();
        }
        // Shows again every edge hidden in this method, leaving the graph visible as it was before
        // the call.
        hider.showAll();
        graph.disposeMap(visited);
        graph.disposeMap(inComponent);
        return parts;
    }

    /**
     * Marks the source of each cycle edge with true; checkBipartite later overwrites these entries
     * with integer labels for each part.
     */
    NodeMap markEdges(EdgeList component) {
        NodeMap marked = graph.createNodeMap();
        EdgeCursor edges = component.edges();
        while (edges.valid()) {
            marked.set(edges.edge().source(), true);
            edges.next();
        }
        return marked;
    }

    /**
     * Finds a cycle, orients it as a chain and decides which cycle starts the search. No parts
     * means the graph is just the cycle; this is reported as an empty list, so testComponents
     * returns true. With one part, the cycle is rerouted through that part by splitAtBranches;
     * with several parts, the found cycle is kept.
     */
    public EdgeList extractCycleEdges() {
        EdgeList component = CycleFinder.findCycle(graph, false);
        if (component.isEmpty()) {
            return component;
        }
        alignEdges(component);
        CellList parts = computeComponents(component);
        if (parts.size() == 0) {
            return new EdgeList();
        }
        if (parts.size() == 1) {
            return splitAtBranches(component);
        }
        return component;
    }

    /**
     * Picks the start node so the chain begins at the end of the first edge that the second edge
     * does not touch. Example: with first a-b and second b-c, target b touches the second edge, so
     * the chain starts at source a. With first b-a, target a does not touch it, so the chain again
     * starts at a and the first edge gets reversed.
     */
    void alignEdges(EdgeList component) {
        if (component.size() > 1) {
            Edge first = (Edge) component.get(0);
            Edge second = (Edge) component.get(1);
            if (first.target() != second.target() && first.target() != second.source()) {
                removeNonChainEdges(component, first.target());
            } else {
                removeNonChainEdges(component, first.source());
            }
        } else if (component.size() == 1) {
            removeNonChainEdges(component, component.firstEdge().source());
        }
    }

    /**
     * Reverses edges in place so the list becomes a directed chain starting at node: the first
     * edge is made to leave node, and each following edge to leave the previous edge's target. The
     * list must be non-empty, and consecutive edges must share an endpoint.
     */
    void removeNonChainEdges(EdgeList component, Node node) {
        EdgeCursor edges = component.edges();
        Edge previous = edges.edge();
        if (previous.source() != node) {
            graph.reverseEdge(previous);
        }
        edges.next();
        while (edges.valid()) {
            Edge current = edges.edge();
            if (current.source() != previous.target()) {
                graph.reverseEdge(current);
            }
            previous = current;
            edges.next();
        }
    }

    /**
     * Needs at least two cells whose edge source has degree() above 2; the first two found are
     * used.
     */
    EdgeList splitAtBranches(EdgeList component) {
        ListCell first = null;
        ListCell second = null;
        for (ListCell cell = component.firstCell(); cell != null; cell = cell.next()) {
            if (((Edge) cell.element()).source().degree() > 2) {
                if (first == null) {
                    first = cell;
                } else if (second == null) {
                    second = cell;
                }
            }
        }
        // With only the cycle and a single part visible, a cycle node of degree above 2 is an
        // attachment of that part.
        Node firstBranch = ((Edge) first.element()).source();
        Node secondBranch = ((Edge) second.element()).source();
        GraphHider hider = new GraphHider(graph);
        // The old cycle's edges are hidden, and so are its nodes except the two branch sources,
        // which forces the path found below through the part.
        EdgeCursor edges = component.edges();
        while (edges.valid()) {
            Edge edge = edges.edge();
            if (graph.contains(edge)) {
                hider.hideEdge(edge);
            }
            if (first.element() != edge && second.element() != edge) {
                hider.hideNode(edge.source());
            }
            edges.next();
        }
        EdgeList result = PathFinder.findPath(graph, firstBranch, secondBranch, false);
        // The path is oriented from firstBranch so it forms one chain with the cycle edges around
        // it.
        removeNonChainEdges(result, firstBranch);
        // The new cycle is the old edges before the first branch, then the path through the part,
        // then the old edges from the second branch to the end; the old segment between the two
        // branch nodes is dropped.
        for (ListCell cell = first.previous(); cell != null; cell = cell.previous()) {
            result.addFirst(cell.element());
        }
        for (ListCell cell = second; cell != null; cell = cell.next()) {
            result.addLast(cell.element());
        }
        hider.showAll();
        return result;
    }

    /**
     * Logging hooks with empty bodies, so the calls to them have no effect.
     */
    void log(String message) {
    }

    void logEdges(EdgeList edges) {
    }

    void logGraph(Graph g) {
    }

}
