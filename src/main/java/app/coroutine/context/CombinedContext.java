/*
 * A chain of context elements built from nodes with final fields: each node holds one element plus
 * everything added before it, so the newest element sits at the head. Lookups and removals walk
 * left from the head, while fold recurses to the far left first, so elements are visited oldest
 * first. Equality ignores order and compares the two chains' elements by key.
 */
package app.coroutine.context;

import java.io.Serializable;

import n5.FoldFunction;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement get(ContextKey key) {
        CombinedContext cur = this;

        while (true) {
            ContextElement e = cur.element.get(key);
            if (e != null) return e;

            CoroutineContext next = cur.left;
            // The leftmost link is not a node, so the walk ends by asking it directly.
            if (!(next instanceof CombinedContext)) return next.get(key);
            cur = ((CombinedContext) next);
        }
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CombinedContext)) return false;

        CombinedContext that = (CombinedContext) other;
        // With equal lengths, finding each of this chain's elements in the other by its key is
        // enough for the two to match.
        if (this.size() != that.size()) return false;

        CombinedContext cur = this;
        while (true) {
            ContextElement e = cur.element;
            if (!Intrinsics.areEqual(that.get(e.getKey()), e)) return false;

            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) {
                ContextElement last = (ContextElement) next;
                return Intrinsics.areEqual(that.get(last.getKey()), last);
            }
            cur = ((CombinedContext) next);
        }
    }

    public String toString() {
        return "[" + fold("", new ContextFolder(0)) + "]";
    }

    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    public Object fold(Object initial, FoldFunction operation) {
        // Folding the left part first gives oldest-first order; e.g. for ((A,B),C) the operation
        // sees A, then B, then C.
        return operation.apply(left.fold(initial, operation), element);
    }

    public CoroutineContext minusKey(ContextKey key) {
        ContextElement e = element.get(key);
        // When the head holds the key, dropping it leaves exactly the left part.
        if (e != null) return left;

        CoroutineContext newLeft = left.minusKey(key);
        // If nothing was removed further left, the same node is returned and no new one is
        // allocated.
        if (newLeft == left) return this;

        // A node whose left became empty collapses to its bare element, so no empty links stay in
        // the chain.
        if (newLeft == EmptyContext.INSTANCE) return element;

        return new CombinedContext(newLeft, element);
    }

    public CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) return this;
        return (CoroutineContext) context.fold(this, new ContextFolder(1));
    }

    // Number of elements in the chain.
    private int size() {
        // Starts at 2 because the innermost node holds both its element and a non-node left; e.g.
        // ((A,B),C) steps once into (A,B) and returns 3.
        int count = 2;
        CombinedContext cur = this;

        while (true) {
            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) return count;
            cur = ((CombinedContext) next);
            ++count;
        }
    }
}
