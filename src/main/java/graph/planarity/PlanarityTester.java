package graph.planarity;

class PlanarityTester {

    b.b.b_2 graph;

    /**
     * State1 and state2 are closed in reverse order of opening.
     */
    public boolean isPlanar(b.b.b_2 graph) {
        this.graph = graph;
        b.c.v state1 = new b.c.v(graph);
        state1.w();
        b.b.ab weights = graph.K();
        b.b.i edgeIter = graph.y();
        while (edgeIter.z()) {
            // Each edge's source is saved first, because removeNonChainEdges calls graph.e during
            // the test. Afterwards, edges whose source differs are passed to graph.e.
            weights.a(edgeIter.s(), edgeIter.s().v());
            edgeIter.x();
        }
        b.b.e[] components = fb.g(graph);
        b.c.v state2 = new b.c.v(graph);
        state2.t();
        boolean planar = true;
        // The loop stops at the first non-planar component. Nine is the edge count of K3,3, the
        // smallest non-planar graph by edges.
        for (int i = 0; i < components.length && planar; i++) {
            b.b.e component = components[i];
            // Components with fewer than nine edges are always planar.
            if (component.size() >= 9) {
                b.c.v.b(graph, component.B());
                // A planar simple graph has at most 3n - 6 edges.
                if (graph.C() <= 3 * graph.A() - 6) {
                    planar = testComponents();
                } else {
                    planar = false;
                }
                b.c.v.a(graph, component.B());
            }
        }
        state2.B();
        b.b.i edges = graph.y();
        while (edges.z()) {
            b.b.l edge = edges.s();
            if ((b.b.m) weights.get(edge) != edge.v()) {
                graph.e(edge);
            }
            edges.x();
        }
        graph.a(weights);
        state1.B();
        return planar;
    }

    boolean testComponents() {
        b.b.e component = extractCycleEdges();
        if (component.isEmpty()) {
            return true;
        }
        return searchPlanarPath(component);
    }

    /**
     * Every part gets a(graph) before the search and c(graph) after it, even when the search stops
     * at the first non-planar part.
     */
    boolean searchPlanarPath(b.b.e component) {
        logEdges(component);
        log(">>>isPlanar");
        b.b.d parts = computeComponents(component);
        b.b.p initCursor = parts.z();
        while (initCursor.z()) {
            ((k) initCursor.A()).a(graph);
            initCursor.x();
        }
        boolean planar = true;
        b.b.p searchCursor = parts.z();
        while (searchCursor.z()) {
            k part = (k) searchCursor.A();
            if (!part.p()) {
                part.c(graph);
                log("---findPath--");
                planar = searchPlanarPath(splitAtBranches(component));
                part.a(graph);
                if (!planar) {
                    break;
                }
            }
            searchCursor.x();
        }
        b.b.p finishCursor = parts.z();
        while (finishCursor.z()) {
            ((k) finishCursor.A()).c(graph);
            finishCursor.x();
        }
        if (planar) {
            // planar ends up equal to db.a on the conflict graph, since checkBipartite returns its
            // negation.
            planar = !checkBipartite(parts, component);
        }
        logEdges(component);
        log(new StringBuffer().append("<<<isPlanar ").append(planar).toString());
        return planar;
    }

    /**
     * Builds a graph with one node per clashing part and one edge per clashing pair. For each
     * part, its attachments on the cycle get even values 0, 2, 4, and so on. Nodes after
     * attachment 2k get 2k+1, and nodes before the first attachment get -1.
     */
    boolean checkBipartite(b.b.d parts, b.b.e component) {
        b.b.b_2 bipartite = new b.b.b_2();
        b.b.x sides = markEdges(component);
        b.b.ab edgeOwner = graph.K();
        int count = 0;
        for (b.b.n cell = parts.u(); cell != null; cell = cell.p()) {
            ((k) cell.r()).a(sides, edgeOwner);
        }
        for (b.b.n cell = parts.u(); cell != null; cell = cell.p()) {
            k part = (k) cell.r();
            int sideIndex = -1;
            b.b.i edges = component.B();
            while (edges.z()) {
                b.b.m node = edges.s().v();
                int found = 0;
                b.b.i iterator = node.s();
                while (iterator.z()) {
                    if ((k) edgeOwner.get(iterator.s()) == part) {
                        found = 1;
                        break;
                    }
                    iterator.x();
                }
                if (found != 0) {
                    sides.a(node, ++sideIndex * 2);
                } else {
                    sides.a(node, sideIndex * 2 + 1);
                }
                edges.x();
            }
            for (b.b.n otherCell = cell.p(); otherCell != null; otherCell = otherCell.p()) {
                k otherPart = (k) otherCell.r();
                // Both start values lie outside any real side value. The first attachment found
                // therefore sets both bounds, and a part with no attachments never conflicts.
                int maxSide = -3;
                int minSide = sideIndex * 4 + 1;
                int mixed = 0;
                b.b.i edgeIter = otherPart.s();
                while (edgeIter.z()) {
                    b.b.l edge = edgeIter.s();
                    if (sides.get(edge.v()) != null) {
                        int side = sides.c(edge.v());
                        // -1 lies before the first attachment, which around the cycle is the same
                        // gap as after the last one.
                        if (side < 0) {
                            side = sideIndex * 2 + 1;
                        } else if (side > 0 && side < sideIndex * 2) {
                            mixed = 1;
                        }
                        maxSide = Math.max(maxSide, side);
                        minSide = Math.min(minSide, side);
                    }
                    if (sides.get(edge.s()) != null) {
                        int side = sides.c(edge.s());
                        if (side < 0) {
                            side = sideIndex * 2 + 1;
                        } else if (side > 0 && side < sideIndex * 2) {
                            mixed = 1;
                        }
                        maxSide = Math.max(maxSide, side);
                        minSide = Math.min(minSide, side);
                    }
                    edgeIter.x();
                }
                int conflict = 0;
                // Example with attachments at 0, 2, 4: sides 1 and 3 give 2 - 0 = 2, a conflict;
                // sides 1 and 2 give 1, none. Sides 0 and 5 give 3 but are adjacent around the
                // cycle, so they conflict only if some side lies strictly between 0 and 4.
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
                    b.b.m partNode = part.r();
                    if (partNode == null) {
                        partNode = bipartite.R();
                        part.a(partNode);
                    }
                    b.b.m otherPartNode = otherPart.r();
                    if (otherPartNode == null) {
                        otherPartNode = bipartite.R();
                        otherPart.a(otherPartNode);
                    }
                    bipartite.a(partNode, otherPartNode);
                }
            }
        }
        graph.a(sides);
        graph.a(edgeOwner);
        boolean bipartiteOk = !db.a(bipartite);
        logGraph(bipartite);
        return bipartiteOk;
    }

    /**
     * Each graph.y() edge with both ends on the cycle forms its own part. Other parts come from
     * breadth-first search off the cycle, where cycle nodes are never expanded, so each part also
     * holds its edges to the cycle.
     */
    b.b.d computeComponents(b.b.e component) {
        b.b.d parts = new b.b.d();
        b.b.x inComponent = graph.v();
        b.c.v state = new b.c.v(graph);
        b.b.i edges = component.B();
        while (edges.z()) {
            b.b.l edge = edges.s();
            inComponent.a(edge.v(), true);
            state.b(edge);
            edges.x();
        }
        b.b.i allEdges = graph.y();
        while (allEdges.z()) {
            b.b.l edge = allEdges.s();
            if (inComponent.d(edge.v()) && inComponent.d(edge.s())) {
                k part = new k();
                part.a(edge);
                state.b(edge);
                parts.b(part);
            }
            allEdges.x();
        }
        b.b.x visited = graph.v();
        b.b.w nodes = graph.P();
        while (nodes.z()) {
            b.b.m node = nodes.t();
            if (!inComponent.d(node) && !visited.d(node)) {
                visited.a(node, true);
                b.b.f queue = new b.b.f();
                queue.e(node);
                k part = new k();
                while (!queue.isEmpty()) {
                    b.b.m current = queue.E();
                    part.b(current);
                    b.b.i incident = current.s();
                    while (incident.z()) {
                        b.b.l edge = incident.s();
                        b.b.m other = edge.b(current);
                        part.a(edge);
                        state.b(edge);
                        if (!inComponent.d(other) && !visited.d(other)) {
                            visited.a(other, true);
                            queue.e(other);
                        }
                        incident.x();
                    }
                }
                parts.b(part);
            }
            nodes.x();
        }
        state.B();
        graph.a(visited);
        graph.a(inComponent);
        return parts;
    }

    /**
     * For a closed cycle the sources cover every cycle node.
     */
    b.b.x markEdges(b.b.e component) {
        b.b.x marked = graph.v();
        b.b.i edges = component.B();
        while (edges.z()) {
            marked.a(edges.s().v(), true);
            edges.x();
        }
        return marked;
    }

    public b.b.e extractCycleEdges() {
        b.b.e component = i.a(graph, false);
        if (component.isEmpty()) {
            return component;
        }
        alignEdges(component);
        b.b.d parts = computeComponents(component);
        if (parts.size() == 0) {
            return new b.b.e();
        }
        if (parts.size() == 1) {
            return splitAtBranches(component);
        }
        return component;
    }

    /**
     * If the first edge's target is shared with neither end of the second, the walk starts at that
     * target, otherwise at its source.
     */
    void alignEdges(b.b.e component) {
        if (component.size() > 1) {
            b.b.l first = (b.b.l) component.g(0);
            b.b.l second = (b.b.l) component.g(1);
            if (first.s() != second.s() && first.s() != second.v()) {
                removeNonChainEdges(component, first.s());
            } else {
                removeNonChainEdges(component, first.v());
            }
        } else if (component.size() == 1) {
            removeNonChainEdges(component, component.F().v());
        }
    }

    /**
     * component must be non-empty.
     */
    void removeNonChainEdges(b.b.e component, b.b.m node) {
        b.b.i edges = component.B();
        b.b.l previous = edges.s();
        if (previous.v() != node) {
            graph.e(previous);
        }
        edges.x();
        while (edges.z()) {
            b.b.l current = edges.s();
            if (current.v() != previous.s()) {
                graph.e(current);
            }
            previous = current;
            edges.x();
        }
    }

    /**
     * Needs at least two cells whose edge source has w() above 2; the first two found are used.
     */
    b.b.e splitAtBranches(b.b.e component) {
        b.b.n first = null;
        b.b.n second = null;
        for (b.b.n cell = component.u(); cell != null; cell = cell.p()) {
            if (((b.b.l) cell.r()).v().w() > 2) {
                if (first == null) {
                    first = cell;
                } else if (second == null) {
                    second = cell;
                }
            }
        }
        b.b.m firstBranch = ((b.b.l) first.r()).v();
        b.b.m secondBranch = ((b.b.l) second.r()).v();
        b.c.v state = new b.c.v(graph);
        b.b.i edges = component.B();
        while (edges.z()) {
            b.b.l edge = edges.s();
            if (graph.c(edge)) {
                state.b(edge);
            }
            if (first.r() != edge && second.r() != edge) {
                state.a(edge.v());
            }
            edges.x();
        }
        b.b.e result = m.a(graph, firstBranch, secondBranch, false);
        removeNonChainEdges(result, firstBranch);
        for (b.b.n cell = first.s(); cell != null; cell = cell.s()) {
            result.b(cell.r());
        }
        for (b.b.n cell = second; cell != null; cell = cell.p()) {
            result.e(cell.r());
        }
        state.B();
        return result;
    }

    /**
     * Empty, but arguments are still built at every call.
     */
    void log(String message) {
    }

    void logEdges(b.b.e edges) {
    }

    void logGraph(b.b.b_2 g) {
    }

}
