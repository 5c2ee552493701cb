/*
 * Generic callback that delivers either a typed result or an error with its throwable, code and
 * message.
 */
package app.callback;

public interface RequestCallback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable, int code, String msg);
}
