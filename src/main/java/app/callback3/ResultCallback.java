/*
 * Single-method callback that hands one result of type T back to the caller.
 */
package app.callback3;

public interface ResultCallback<T>
{
    void onResult(T t);
}
