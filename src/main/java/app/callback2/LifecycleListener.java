/*
 * Three no-argument callbacks, onCreate, onStart and onStop, none with a default body.
 */
package app.callback2;

public interface LifecycleListener {

    void onStart();

    void onCreate();

    void onStop();

}
