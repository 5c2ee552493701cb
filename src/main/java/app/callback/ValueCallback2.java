/*
 * Generic callback delivering one value of type T, or an error through onError4.
 */
package app.callback;

public interface ValueCallback2<T> extends ErrorListener {

    void call(T arg);

    @Override
    void onError4(Throwable t);
}
