/*
 * Base error callback: onError2 takes a Throwable, and several listener interfaces extend it.
 */
package app.callback2;

public interface ErrorListener {

    void onError2(Throwable error);
}
