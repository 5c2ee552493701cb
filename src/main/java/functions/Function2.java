package functions;

/**
 * A function from X to Y, as LiveData transformations take it.
 */
public interface Function2<X, Y> extends kotlin.jvm.functions.Function1<X, Y> {
}
