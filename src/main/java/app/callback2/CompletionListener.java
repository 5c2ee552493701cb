/*
 * Pairs a completion callback with onError2, redeclared from ErrorListener without a default.
 */
package app.callback2;

public interface CompletionListener extends ErrorListener {

    void onComplete();

    @Override
    void onError2(Throwable error);
}
