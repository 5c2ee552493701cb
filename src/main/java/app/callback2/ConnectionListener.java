/*
 * Callbacks for start, success, stop and cancellation; failures arrive through the inherited
 * onError2.
 */
package app.callback2;

public interface ConnectionListener extends ErrorListener {

    void onStart();

    void onSuccess();

    void onStop();

    void onCancelled();

}
