/*
 * Supplies an instance of T on each call to get.
 */
package inject;

public interface Provider2<T> {
    T get();
}
