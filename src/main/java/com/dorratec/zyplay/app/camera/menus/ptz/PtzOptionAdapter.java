/*
 * Single-select list of label and value pairs, used for the strength, mode, tag and manufacturer
 * lists. selectValue maps a value back to a row position. Values are compared with Objects.equals,
 * so a null value can match a null option.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import app.ui.SingleSelectAdapter;

import com.dorratec.zyplay.R;

import java.util.Objects;

public class PtzOptionAdapter<T> extends SingleSelectAdapter<PtzOptionAdapter.Option<T>> {

    public PtzOptionAdapter() {
        super(R.layout.item_ptz_option);
    }

    @Override
    public void onSelectionChanged(ItemViewHolder holder, boolean selected) {
        holder.setChecked(R.id.ptz_option_selection_image, selected);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Option<T> option) {
        holder.setText2(R.id.ptz_option_text, option.name);
    }

    /**
     * Selects the first row whose value equals the given one and falls back to row 0 when none
     * matches. For example, with options CLOSE, SONY and PANASONIC, asking for CANON selects
     * CLOSE.
     */
    public void selectValue(T value) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(value, items.get(i).value)) {
                position = i;
                break;
            }
        }
        selectPosition(position);
    }

    public static class Option<T> {

        public String name;
        public T value;

        public Option(String name, T value) {
            this.name = name;
            this.value = value;
        }
    }
}
