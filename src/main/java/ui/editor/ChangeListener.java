/*
 * Callback with one onChange notification, added to what CancelListener declares.
 */
package ui.editor;

public interface ChangeListener extends CancelListener{
    void onChange();
}
