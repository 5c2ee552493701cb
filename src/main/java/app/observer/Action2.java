/*
 * Callback with no arguments and no result, run for its side effect.
 */
package app.observer;

public interface Action2 {
    void run();
}
