/*
 * alwaysTrue returns true for any Checkable2, including null, without calling check.
 */
package app.dialogs;

public final class PredicateHelper {
    public static boolean alwaysTrue(Checkable2 checkable2) {
        return true;
    }
}
