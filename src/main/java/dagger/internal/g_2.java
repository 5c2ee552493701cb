package dagger.internal;

/**
 * The factory type that this package's providers implement: a Provider made by the component. The
 * same as the library's {@link Factory}, under the name the files here use.
 */
public interface g_2<T> extends Factory<T> {
}
