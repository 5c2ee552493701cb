/*
 * Single-method callback delivering one result of type T.
 */
package app.viewmodel;

public interface ResultListener<T> {

    /**
     * 回调结果
     */
    void onResult(T data);
}
