/*
 * Single-method callback interface: run takes no arguments and returns nothing.
 */
package app.observe;

public interface Task {

    void run();
}
