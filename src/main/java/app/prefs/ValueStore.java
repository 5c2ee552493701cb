/*
 * Get, set and clear operations on one stored value of type T.
 */
package app.prefs;

public interface ValueStore<T> {

    T get();

    void set(T value);

    void clear();
}
