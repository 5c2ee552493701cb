/*
 * Shows PTZ options as text rows, each with a mark image whose visibility follows the option's
 * visible flag. selectPosition rewrites that flag on every item so that one index at most is
 * marked, then rebinds every row.
 */
package ptz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class PtzOptionAdapter extends BaseQuickAdapter<PtzOptionAdapter.PtzOption, BaseViewHolder> {

    public PtzOptionAdapter(List<PtzOption> data) {
        super(R.layout.item_ptz_option, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, PtzOptionAdapter.PtzOption item) {
        helper.setText(R.id.ptz_option_text, item.getText());
        helper.setVisible(R.id.ptz_option_selection_image, item.getVisible());
    }

    public void selectPosition(int position) {
        List<PtzOption> list = getData();
        // The flag is set only where the index matches, so an out-of-range position such as -1
        // clears every mark.
        for (int index = 0; index < list.size(); index++) {
            list.get(index).setVisible(position == index);
        }
        notifyDataSetChanged();
    }

    /**
     * Mutable option holder; visible starts false, so no row is marked until selectPosition or
     * setVisible is called.
     */
    public static class PtzOption {
        public String text;
        public boolean visible;

        public PtzOption(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean getVisible() {
            return visible;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
