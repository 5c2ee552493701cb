/*
 * BaseQuickAdapter that lists FocusTl entries by name in the platform's single-TextView row
 * layout.
 */
package app.pro.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.FocusTl;

public class FocusTlAdapter extends BaseQuickAdapter<FocusTl, BaseViewHolder> {

    public FocusTlAdapter() {
        super(android.R.layout.simple_list_item_1);

    }

    @Override
    public void convert(BaseViewHolder helper, FocusTl item) {
        // Row text is the entry's name, written into simple_list_item_1's text1 view.
        helper.setText(android.R.id.text1, item.getName());

    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        // Each new row's TextView becomes focusable, gets white text and a selector background
        // before the base class builds the holder; a non-TextView root passes through unchanged.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setFocusable(true);
            textView.setTextColor(Color.WHITE);
            textView.setBackground(
                    ResourceUtil.createSelectorDrawable(view, R.drawable.selector_pro_settings_item));
        }

        return super.createBaseViewHolder(view);
    }
}
