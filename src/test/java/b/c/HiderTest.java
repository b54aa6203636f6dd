package b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HiderTest {

    /**
     * An edge hidden before the hider stays hidden, one put back and hidden again comes back, and
     * one already back is not put back twice.
     */
    @Test
    public void hidingRenumbersAndPutsBackWhatItHid() {
        b.b.b_2 graph = new b.b.b_2();
        b.b.m first = graph.R();
        b.b.m middle = graph.R();
        b.b.m last = graph.R();
        b.b.l edge = graph.a(first, middle);
        graph.a(last, last);
        b.b.l parallel = graph.a(middle, first);
        b.b.l other = graph.a(middle, last);
        graph.b(other);
        v hider = new v(graph);
        hider.w();
        assertEquals(1, graph.w());
        hider.a(middle);
        assertEquals(2, graph.t());
        assertEquals(1, last.z());
        assertEquals(0, graph.w());
        graph.showNode(middle);
        graph.g(edge);
        graph.b(edge);
        graph.g(parallel);
        hider.B();
        assertEquals(3, graph.t());
        assertEquals(2, last.z());
        assertEquals(3, graph.w());
        assertFalse(graph.c(other));
    }

    @Test
    public void mapKeyHoldsOneValueOfAnyType() {
        b.b.b_2 graph = new b.b.b_2();
        b.b.m node = graph.R();
        b.b.x map = graph.v();
        assertNull(map.get(node));
        assertFalse(map.d(node));
        assertEquals(0.0, map.b(node), 0.0);
        map.a(node, true);
        assertTrue(map.d(node));
        map.a(node, 4);
        assertEquals(4, map.c(node));
        assertEquals(4.0, map.b(node), 0.0);
    }

}
