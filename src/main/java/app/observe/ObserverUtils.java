/*
 * Static helper whose dispose method accepts a Task and has an empty body.
 */
package app.observe;

public final class ObserverUtils {

    public ObserverUtils() {

    }

    public static void dispose(Task task) {
    }

}
