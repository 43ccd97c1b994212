package app.coroutine.context;

import n5.FoldFunction;

import w5.ContinuationInterceptor;

public final class ContextFolder implements FoldFunction {
    // 0 joins the elements' texts for toString; any other value merges an element into a context.
    public final int mode;

    public ContextFolder(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object acc, Object e) {
        // Mode 0 needs a String accumulator and mode 1 needs a CoroutineContext. Any other value
        // falls through to the merge branch.
        switch (mode) {
            case 0: {
                String text = (String) acc;
                ContextElement element = (ContextElement) e;
                // The first element is written without a leading separator, e.g. "A", then "A, B".
                return text.length() == 0 ? element.toString() : text + ", " + element;
            }
            default: {
                CoroutineContext left = (CoroutineContext) acc;
                ContextElement element = (ContextElement) e;

                // Removing the element's key first lets the right-hand element replace any element
                // with the same key on the left.
                CoroutineContext minus = left.minusKey(element.getKey());
                if (minus == EmptyContext.INSTANCE) return e;

                // The interceptor is taken out and put back as the outermost element. That way
                // get() finds it on its first step.
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minus.get(InterceptorKey.INSTANCE);
                if (interceptor == null) return new CombinedContext(minus, element);

                CoroutineContext rest = minus.minusKey(InterceptorKey.INSTANCE);
                if (rest == EmptyContext.INSTANCE) return new CombinedContext(element, interceptor);

                return new CombinedContext(new CombinedContext(rest, element), interceptor);
            }
        }
    }
}
