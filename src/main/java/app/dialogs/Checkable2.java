/*
 * Declares a single boolean check method; it is the type that PredicateHelper.alwaysTrue accepts.
 */
package app.dialogs;

public interface Checkable2 {
    boolean check();
}
