/*
 * Static onError hook for a ValueCallback2 and its Throwable; the body is empty.
 */
package app.callback2;

public final class CallbackHelper {

    public static <T> void onError(ValueCallback2<T> self, Throwable e) {
    }

}
