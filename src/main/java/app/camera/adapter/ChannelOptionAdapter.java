/*
 * Shows a list of channel options in which at most one row is marked as selected, except the first
 * row, which always shows a "more" icon. The adapter binds each ChannelOption's text and selected
 * flag, and selectPosition rewrites every flag before rebinding the whole list. ChannelOption is a
 * mutable holder of text, an integer value and the selected flag.
 */
package app.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class ChannelOptionAdapter extends BaseQuickAdapter<ChannelOptionAdapter.ChannelOption, BaseViewHolder> {

    public ChannelOptionAdapter(List<ChannelOption> data) {
        super(R.layout.item_channel_option, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, ChannelOptionAdapter.ChannelOption item) {
        helper.setText(R.id.ptz_option_text, item.getText());

        // The first row always shows the "more" icon instead of a selection mark
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.ptz_option_selection_image, true);
            helper.setImageResource(R.id.ptz_option_selection_image, R.drawable.ic_cam_more_box);
        } else {
            // Rows after the first show the selection image only when the item's flag is set, so a
            // row whose flag is false has the image hidden even after a rebind.
            helper.setVisible(R.id.ptz_option_selection_image, item.getSelected());
            helper.setImageResource(R.id.ptz_option_selection_image, com.dorratec.editor.R.drawable.home_chance);
        }

    }

    /**
     * Sets the flag on the item at the given index and clears it on all others, then redraws every
     * row; an out-of-range index such as -1 leaves no item selected, and selecting index 0 sets
     * its flag although that row still shows the "more" icon.
     */
    public void selectPosition(int position) {
        List<ChannelOption> list = getData();
        for (int index = 0; index < list.size(); index++) {
            list.get(index).setSelected(position == index);
        }
        notifyDataSetChanged();
    }

    /**
     * Mutable option row; constructors that omit a field leave value at 0 and selected at false.
     */
    public static class ChannelOption {
        public String text;
        public boolean selected;

        public int value;

        public ChannelOption(String text) {
            this.text = text;
        }

        public ChannelOption(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }

        public ChannelOption(String text, int value, boolean selected) {
            this.text = text;
            this.value = value;
            this.selected = selected;
        }

        public ChannelOption(String text, int value) {
            this.text = text;
            this.value = value;


        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public void setValue(int value) {
            this.value = value;
        }
    }
}
