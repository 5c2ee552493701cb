/*
 * Delivers a typed value through call, or a failure through the redeclared onError2.
 */
package app.callback2;

public interface ValueCallback2<T> extends ErrorListener {

    void call(T value);

    @Override
    void onError2(Throwable error);

}
