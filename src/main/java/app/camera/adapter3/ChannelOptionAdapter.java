/*
 * Binds named channel options to rows with a text and a selection image, and keeps at most one
 * option flagged as selected. selectPosition rewrites every flag and redraws the list. convert
 * reads the flags back while binding, except on the first row, whose image is always shown with
 * its own drawable.
 */
package app.camera.adapter3;

import com.dorratec.zyplay.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChannelOptionAdapter extends BaseQuickAdapter<ChannelOptionAdapter.ChannelOption, BaseViewHolder> {

    public ChannelOptionAdapter(List<ChannelOption> data) {
        super(R.layout.item_channel_option, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ChannelOption item) {

        holder.setText(R.id.ptz_option_text, item.getName());
        // Row 0 ignores item.isSelected(), so selecting position 0 marks its data item but leaves
        // this row's look unchanged.
        if (holder.getLayoutPosition() == 0) {
            holder.setVisible(R.id.ptz_option_selection_image, true);
            holder.setImageResource(R.id.ptz_option_selection_image, R.drawable.ic_cam_more_box);
        } else {
            holder.setVisible(R.id.ptz_option_selection_image, item.isSelected());
            holder.setImageResource(R.id.ptz_option_selection_image, com.dorratec.editor.R.drawable.home_chance);
        }

    }

    /**
     * Sets the flag on the item at position and clears it on every other item; a position outside
     * 0..size-1 clears them all. notifyDataSetChanged rebinds every row, since up to two rows can
     * change look.
     */
    public void selectPosition(int position) {
        List<ChannelOption> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(position == i);
        }
        notifyDataSetChanged();
    }


    /**
     * An option's value stays 0 and its flag false unless a constructor or setter sets them.
     */
    public static class ChannelOption {
        public String name;
        public int value;
        public boolean selected;

        public ChannelOption(String name) {
            this.name = name;
        }

        public ChannelOption(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public ChannelOption(String name, boolean selected) {
            this(name);
            this.selected = selected;
        }

        public ChannelOption(String name, int value, boolean selected) {
            this(name, value);
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
