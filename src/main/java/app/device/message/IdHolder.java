/*
 * Holder of a numeric id of type T that can be read and replaced.
 */
package app.device.message;

public interface IdHolder<T extends Number> {

    T getId();

    void setId(T id);
}
