/*
 * Base callback with a single error method, extended by several listener interfaces here.
 */
package app.callback;

public interface ErrorListener {

    void onError4(Throwable t);
}
