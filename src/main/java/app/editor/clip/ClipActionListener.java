/*
 * Callbacks that report which clip is selected and changes to its start and end range.
 */
package app.editor.clip;

public interface ClipActionListener {

    void onRangeChanged(int selectedIndex, int start, int end);

    void onSelected(int selectedIndex);
}
