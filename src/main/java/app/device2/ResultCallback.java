/*
 * Generic single-method callback that receives one result value of type T.
 */
package app.device2;

public interface ResultCallback<T> {
    void onResult(T result);
}
