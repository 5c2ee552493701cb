/*
 * Combines a grid of top-level options with a scrollable sub-option list and two arrows to form a
 * two-level menu. menuItems holds the data, and its indices are the positions used by both child
 * views. Selecting a top option records it, loads that option's sub-items into the sub list, hides
 * the sub list and arrows, and then notifies selectListener. selectSubPosition shows the sub list
 * again, selects an entry and notifies subSelectListener. Keyboard-style navigation (next,
 * previous, page up/down) works out a target index from the grid's current selection and span
 * count, and selectMenuPosition rejects any index out of range.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class MenuControlView extends RelativeLayout {
    public View rightArrow;
    public View leftArrow;
    public MenuOptionView optionView;
    public MenuSubView subView;
    /**
     * Its order defines the positions in both child views; setData replaces its contents and hands
     * the same list to optionView.
     */
    public List<MenuItem> menuItems = new ArrayList<>();

    public MenuSelectListener selectListener;
    public MenuSelectListener subSelectListener;

    /**
     * -1 means no top option is chosen; the value is set both here and in the grid's select
     * callback.
     */
    public int selectedPosition = -1;
    public int selectedSubPosition = -1;

    public MenuControlView(@NonNull Context context) {
        this(context, null);
    }

    public MenuControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first because setupListeners uses optionView and subView, which it
        // assigns.
        initViews();
        setupListeners();
    }

    /**
     * The top option at index 5 gets two-line sub texts; every other index gets one line.
     */
    private void setSubTextLineCount(int position) {
        if (position == 5) {
            subView.setTextLineCount(2);
        } else {
            subView.setTextLineCount(1);
        }
    }

    public void setSelectListeners(MenuSelectListener selectListener, MenuSelectListener subSelectListener) {
        this.selectListener = selectListener;
        this.subSelectListener = subSelectListener;
    }

    public final void showSubMenuViews() {
        subView.setVisibility(VISIBLE);
        leftArrow.setVisibility(VISIBLE);
        rightArrow.setVisibility(VISIBLE);
    }

    /**
     * Replaces the sub-items in place and reloads the sub list from index, even when another top
     * option is currently selected.
     */
    public void updateMenuSubOptions(int index, List<MenuItem.IconTextItem<Integer, String>> newItems) {
        menuItems.get(index).getSubItems().clear();
        menuItems.get(index).getSubItems().addAll(newItems);

        refreshSubMenu(index);
    }

    public String getMenuSelectData() {
        // Throws IndexOutOfBoundsException while nothing is selected, because the grid then
        // reports -1.
        return menuItems.get(getMenuSelectPosition()).getItem().getText();
    }

    public int getMenuSelectPosition() {
        return optionView.getSelected();
    }

    public String getMenuSubSelectData() {
        // Needs both a top option and a sub-item to be selected, otherwise the -1 index throws.
        return menuItems.get(optionView.getSelected()).getSubItems().get(getMenuSubSelectPosition()).getText();
    }

    public int getMenuSubSelectPosition() {
        return subView.getSelected();
    }

    public void hideSubMenuViews() {
        subView.setVisibility(GONE);
        leftArrow.setVisibility(GONE);
        rightArrow.setVisibility(GONE);
    }

    public final void setupListeners() {
        optionView.setOnSelectListener(new MenuSelectListener() {
            @Override
            public void onSelect(int position, MenuItem.IconTextItem data, boolean fromTouch) {
                selectedPosition = position;
                // The sub list is loaded before it is hidden, so it is ready when
                // selectSubPosition shows it again.
                refreshSubMenu(position);
                hideSubMenuViews();
                if (selectListener != null) {
                    selectListener.onSelect(position, data, fromTouch);
                }
            }
        });
        subView.setOnSelectListener(new MenuSelectListener() {
            @Override
            public void onSelect(int position, MenuItem.IconTextItem data, boolean fromTouch) {
                selectedSubPosition = position;
                if (subSelectListener != null) {
                    subSelectListener.onSelect(position, data, fromTouch);
                }
            }
        });
    }

    public final void applyData() {
        optionView.setData(menuItems);
    }

    public final void initViews() {
        View root = View.inflate(getContext(), R.layout.layout_menu_control, this);
        optionView = root.findViewById(R.id.menu);
        subView = root.findViewById(R.id.menu_sub);
        leftArrow = root.findViewById(R.id.menu_left);
        rightArrow = root.findViewById(R.id.menu_right);
    }

    public boolean isSubMenuShowing() {
        return subView.getVisibility() == VISIBLE;
    }

    public final boolean isSubMenuVisible() {
        return subView.getVisibility() == VISIBLE;
    }

    public void smoothScrollSubMenuBy(int dx) {
        subView.smoothScrollBy(dx, 0);
    }

    public final void refreshSubMenu(int selected) {
        // The index must be valid for menuItems.
        subView.setData(menuItems.get(selected).getSubItems());
    }

    public void selectMenuPosition(int newPosition) {
        // Choosing the position that is already selected does nothing, so no listener fires. The
        // grid is told fromTouch is false. Example with 6 items: selectNext from 4 gives 5 and is
        // applied, but from 5 it gives 6 and is ignored.
        if (newPosition >= 0 && newPosition < optionView.getItemCount() && selectedPosition != newPosition) {
            selectedPosition = newPosition;
            optionView.selectItem(newPosition, false);
        }
    }

    public void selectMenuByValue(String value) {
        // Null or empty values are ignored; when no item text matches, newPosition stays -1 and
        // selectMenuPosition rejects it.
        if (!TextUtils.isEmpty(value)) {
            int newPosition = -1;
            for (int i = 0; i < optionView.getItemCount(); i++) {
                if (value.equals(menuItems.get(i).getItem().getText())) {
                    newPosition = i;
                    break;
                }
            }
            selectMenuPosition(newPosition);
        }
    }

    public void selectPageDown() {
        int current = optionView.getSelected();
        int spanCount = optionView.getSpanCount();
        // Moves one row down. With a span count of 3, position 1 becomes 4; a target past the last
        // item is ignored.
        int newPosition = current + spanCount;

        selectMenuPosition(newPosition);
    }

    public void selectPrevious() {
        int current = optionView.getSelected();
        int newPosition = current - 1;
        selectMenuPosition(newPosition);
    }

    public void setData(List<MenuItem> itemIconTextList) {
        menuItems.clear();
        menuItems.addAll(itemIconTextList);
        // Clears the recorded selection; optionView.setData also resets the grid's selection to
        // -1.
        selectedPosition = -1;
        applyData();
    }

    public void selectNext() {
        int current = optionView.getSelected();
        int newPosition = current + 1;
        selectMenuPosition(newPosition);
    }

    public void selectSubPosition(int position) {
        int current = selectedPosition;
        // Uses this view's recorded top position, not the grid's, to bound the sub index, so a
        // sub-item is only selected after a top option has been chosen.
        if (current >= 0 && current < menuItems.size()
                && position >= 0 && position < menuItems.get(current).getSubItems().size()) {
            selectedSubPosition = position;
            // Icons are tinted for every top option except the one at index 8.
            subView.setTintIcon(current != 8);
            showSubMenuViews();
            setSubTextLineCount(current);
            // The selection is applied 10 ms later through the view's message queue, while the
            // preselect is marked immediately.
            subView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    subView.setSelect(selectedSubPosition);
                }
            }, 10);
            subView.setPreSelect(selectedSubPosition);
            if (subSelectListener != null) {
                // The reported sub-item comes from the grid's current selection, while the bounds
                // check above used selectedPosition.
                subSelectListener.onSelect(selectedSubPosition,
                        menuItems.get(getMenuSelectPosition()).getSubItem(selectedSubPosition), false);
            }
        }
    }

    public void selectSubByValue(String subValue) {
        int menuSelectedPosition = getMenuSelectPosition();
        // subValue must not be null because equals is called on it. Only the first match is
        // selected, and no match changes nothing.
        for (int i = 0; i < menuItems.get(menuSelectedPosition).getSubItems().size(); i++) {
            if (subValue.equals(menuItems.get(menuSelectedPosition).getSubItem(i).getText())) {
                selectSubPosition(i);
                return;
            }
        }
    }

    public void selectPreviousSub() {
        int current = subView.getSelected();
        // From position 0 this gives -1, which selectSubPosition rejects.
        int newPosition = current - 1;
        selectSubPosition(newPosition);
    }

    public void selectNextSub() {
        int current = subView.getSelected();
        int newPosition = current + 1;
        selectSubPosition(newPosition);
    }

    public void selectPageUp() {
        int current = optionView.getSelected();
        int spanCount = optionView.getSpanCount();
        // Moves one row up. With a span count of 3, position 4 becomes 1; position 1 would give -2
        // and is ignored.
        int newPosition = current - spanCount;

        selectMenuPosition(newPosition);
    }

    public void setItemIcon(int position, @DrawableRes int ic) {
        // Checked against menuItems, which holds the same count as the grid after setData.
        if (position >= 0 && position < menuItems.size()) {
            optionView.setItemIcon(position, ic);
        }
    }

}
