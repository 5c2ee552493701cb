/*
 * Lets an object return a copy of itself, as used by ThumbnailUtils.copyAll.
 */
package editor.template;

public interface Copyable {
    Copyable copy();
}
