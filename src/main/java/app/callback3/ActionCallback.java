/*
 * Contract for reporting an index change, a cancel and a confirm.
 */
package app.callback3;

public interface ActionCallback
{
    void onIndexChanged(int index);

    void onCancel();

    void onConfirm();
}
