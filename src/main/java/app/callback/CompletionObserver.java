/*
 * Callback contract pairing ErrorListener's error path with a completion signal.
 */
package app.callback;

public interface CompletionObserver extends ErrorListener {

    @Override
    void onError4(Throwable t);

    void onComplete();
}
