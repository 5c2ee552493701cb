package com.dorratec.zyplay.app.pro.ui.view;

/**
 * Told which entry of a MenuOptionView or MenuSubView was picked: its index, the entry, and
 * whether a touch picked it (false when the selection came from the code).
 */
public interface MenuSelectListener {
    void onSelect(int position, MenuItem.IconTextItem data, boolean fromTouch);
}
