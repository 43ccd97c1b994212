package app.coroutine.context;

import n5.FoldFunction;

import w5.s_2;

public final class ContextFolder implements FoldFunction {
    // 0 joins the elements' texts for toString; any other value merges an element into a context.
    public final int mode;

    public ContextFolder(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object acc, Object e) {
        // Mode 0 needs a String accumulator and mode 1 needs a Context2. Any other value falls
        // through to the merge branch.
        switch (mode) {
            case 0: {
                String text = (String) acc;
                ContextElement element = (ContextElement) e;
                // The first element is written without a leading separator, e.g. "A", then "A, B".
                return text.length() == 0 ? element.toString() : text + ", " + element;
            }
            default: {
                Context2 left = (Context2) acc;
                ContextElement element = (ContextElement) e;

                // Removing the element's key first lets the right-hand element replace any element
                // with the same key on the left.
                Context2 minus = left.minusKey(element.getKey());
                if (minus == EmptyContext.INSTANCE) return e;

                // The interceptor is taken out and put back as the outermost element. That way
                // get() finds it on its first step.
                s_2 interceptor = (s_2) minus.get(InterceptorKey.INSTANCE);
                if (interceptor == null) return new CombinedContext(minus, element);

                Context2 left1 = minus.minusKey(InterceptorKey.INSTANCE);
                if (left1 == EmptyContext.INSTANCE) return new CombinedContext(element, interceptor);

                return new CombinedContext(new CombinedContext(left1, element), interceptor);
            }
        }
    }
}
