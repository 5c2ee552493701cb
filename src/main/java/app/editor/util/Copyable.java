/*
 * Declares a copy method that returns a Copyable, which MediaUtils.copyAll relies on.
 */
package app.editor.util;

public interface Copyable {
    Copyable copy();
}
