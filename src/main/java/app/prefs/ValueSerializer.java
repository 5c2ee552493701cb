/*
 * Converts values of type T to and from the strings kept in preferences.
 */
package app.prefs;

public interface ValueSerializer<T> {

    String serialize(T value);

    T deserialize(String serialized);
}
