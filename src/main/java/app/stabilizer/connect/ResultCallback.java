/*
 * Single-method callback that hands one result of type T back.
 */
package app.stabilizer.connect;

/**
 * 通用结果返回
 */
public interface ResultCallback<T> {

    void onResult(T results);
}
