/*
 * Operations a list uses to control multi-select, per-item enabled and checked states, range
 * selection and click listeners.
 */
package ui.widget;

public interface ItemSelectionController {

    void setMultiSelect(boolean multiSelect);

    void setItemEnabled(int position, boolean enabled);

    void setItemChecked(int position, boolean checked);

    void setItemRange(int start, int end, boolean select);

    void selectItem(int position, boolean single);

    void setOnItemClickListener(ItemClickListener listener);


}
