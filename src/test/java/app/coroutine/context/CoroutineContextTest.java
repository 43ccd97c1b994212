/*
 * Checks the context structure built by plus and minusKey on keyed elements. An element replaces
 * any earlier one with the same key, the interceptor always prints last, and equality compares the
 * sets of elements regardless of order. Each Element prints its name, so toString and fold show
 * the order of the elements.
 */
package app.coroutine.context;

import static org.junit.Assert.*;

import org.junit.Test;

public class CoroutineContextTest {
    static class Element extends AbstractContextElement {
        final String name;

        Element(ContextKey key, String name) {
            super(key);
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    static final class Interceptor extends Element implements w5.ContinuationInterceptor {
        Interceptor() {
            super(InterceptorKey.INSTANCE, "I");
        }
    }

    /**
     * Three distinct anonymous keys; a1 and a2 share key A so that combining them tests
     * replacement.
     */
    static final ContextKey A = new ContextKey() {}, B = new ContextKey() {}, C = new ContextKey() {};
    final Element a1 = new Element(A, "a1"), a2 = new Element(A, "a2"), b = new Element(B, "b"), c = new Element(C, "c");

    @Test
    public void plusReplacesTheSameKeyAndKeepsTheInterceptorOutermost() {
        // Although b is added after the interceptor, the interceptor still comes last: the result
        // prints as [a1, b, I], and fold visits the elements in that same order.
        CoroutineContext context = a1.plus(new Interceptor()).plus(b);
        assertEquals("[a1, b, I]", context.toString());
        assertEquals("a1bI", context.fold("", (acc, e) -> acc + e.toString()));
        // Adding a2 removes a1, keeps b, and places a2 just before the interceptor.
        CoroutineContext replaced = context.plus(a2);
        assertEquals("[b, a2, I]", replaced.toString());
        assertSame(a2, replaced.get(A));
        // Adding a context to the empty one returns that context itself, not a copy.
        assertSame(context, EmptyContext.INSTANCE.plus(context));
    }

    @Test
    public void minusKeyDropsOneElementAndKeepsTheRest() {
        CoroutineContext context = a1.plus(b).plus(c);
        // A key that is not present leaves the context unchanged and returns the same instance.
        assertSame(context, context.minusKey(new ContextKey() {}));
        assertEquals("[a1, c]", context.minusKey(B).toString());
        // Removing one key from a pair yields the remaining element itself, and removing the only
        // key yields the empty singleton.
        assertSame(b, a1.plus(b).minusKey(A));
        assertSame(EmptyContext.INSTANCE, a1.minusKey(A));
    }

    @Test
    public void equalityIgnoresOrderButNotSizeOrElements() {
        CoroutineContext abc = a1.plus(b).plus(c), cba = c.plus(b).plus(a1);
        // Built in opposite orders, the two contexts are equal and have equal hashes, while a
        // missing element or a different element with the same key makes them unequal.
        assertEquals(abc, cba);
        assertEquals(abc.hashCode(), cba.hashCode());
        assertNotEquals(abc, a1.plus(b));
        assertNotEquals(abc, a2.plus(b).plus(c));
    }
}
