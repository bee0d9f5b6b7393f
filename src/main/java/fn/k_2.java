/*
 * Exposes a set of sequence and iterator helpers as static methods on one class: each method
 * forwards its arguments unchanged to l_2, n_2 or p_2 and returns that call's result, so callers
 * can reach all of them through k_2.
 */
package fn;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class k_2 extends p_2 {

    /**
     * The first two forward to l_2, the next three to n_2, and the rest to p_2.
     */
    public static Iterator a(xm.p_2 block) {
        return l_2.a(block);
    }

    public static h_2 b(xm.p_2 block) {
        return l_2.b(block);
    }

    public static h_2 c(Iterator iterator) {
        return n_2.c(iterator);
    }

    public static h_2 f(h_2 sequence) {
        return n_2.f(sequence);
    }

    public static h_2 g(Object seed, xm.l_2 nextFunction) {
        return n_2.g(seed, nextFunction);
    }

    /**
     * The p_2 qualifier matters: an unqualified h(sequence) here would resolve to this class's own
     * h and call itself without end.
     */
    public static Iterable h(h_2 sequence) {
        return p_2.h(sequence);
    }

    public static h_2 i(h_2 sequence, int n) {
        return p_2.i(sequence, n);
    }

    public static h_2 j(h_2 sequence, xm.l_2 predicate) {
        return p_2.j(sequence, predicate);
    }

    public static h_2 l(h_2 sequence) {
        return p_2.l(sequence);
    }

    public static Object m(h_2 sequence) {
        return p_2.m(sequence);
    }

    public static h_2 n(h_2 sequence, xm.l_2 transform) {
        return p_2.n(sequence, transform);
    }

    /**
     * All nine arguments, including the trailing int and Object, go through in order; the
     * IOException clause is carried over.
     */
    public static String q(h_2 sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int bufferLength, CharSequence totalLength, xm.l_2 transform, int i, Object obj) throws IOException {
        return p_2.q(sequence, separator, prefix, postfix, bufferLength, totalLength, transform, i, obj);
    }

    public static Object r(h_2 sequence) {
        return p_2.r(sequence);
    }

    public static h_2 s(h_2 sequence, xm.l_2 predicate) {
        return p_2.s(sequence, predicate);
    }

    public static h_2 t(h_2 sequence, xm.l_2 transform) {
        return p_2.t(sequence, transform);
    }

    public static h_2 u(h_2 sequence, Comparator comparator) {
        return p_2.u(sequence, comparator);
    }

    public static h_2 v(h_2 sequence, xm.l_2 action) {
        return p_2.v(sequence, action);
    }

    public static List x(h_2 sequence) {
        return p_2.x(sequence);
    }

    public static List y(h_2 sequence) {
        return p_2.y(sequence);
    }
}
