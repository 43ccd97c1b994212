package n5;

/**
 * The operation that CoroutineContext.fold applies to the accumulated value and each element in turn.
 */
public interface FoldFunction {
    Object apply(Object acc, Object element);
}
