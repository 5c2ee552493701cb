/*
 * Lists options, each a display name paired with a value of type T, in item_ptz_option rows that
 * show the name as text and mark the chosen row on a selection image. selectValue maps a value
 * back to a row position by equality and hands it to the base adapter's selection.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import adapter.BaseItemAdapter;

import com.dorratec.zyplay.R;

import java.util.Objects;

public class OptionAdapter<T> extends BaseItemAdapter<OptionAdapter.Option<T>> {

    public static class Option<T> {
        public String name;
        public T value;

        public Option(String name, T value) {
            this.name = name;
            this.value = value;
        }
    }

    public OptionAdapter() {
        super(R.layout.item_ptz_option);
    }

    @Override
    public void setItemSelected(BaseItemAdapter<Option<T>>.ViewHolder holder, boolean isSelected) {
        holder.setSelected(R.id.ptz_option_selection_image, isSelected);
    }

    @Override
    public void bindItem(BaseItemAdapter<Option<T>>.ViewHolder holder, Option<T> item) {
        holder.setText(R.id.ptz_option_text, item.name);
    }

    public void selectValue(T value) {
        // falls back to the first option when no option holds the value
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            // Objects.equals lets a null value match an option holding null, and the break makes
            // the first match win when values repeat.
            if (Objects.equals(value, items.get(i).value)) {
                selected = i;
                break;
            }
        }
        setSelectedPosition(selected);
    }
}
