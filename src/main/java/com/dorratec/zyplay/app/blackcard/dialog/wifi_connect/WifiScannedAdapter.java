/*
 * Binds scanned network names into rows whose name scrolls as a marquee, and registers each row's
 * connect button for the adapter's child-click events.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

public class WifiScannedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WifiScannedAdapter() {
        super(R.layout.recycle_item_black_card_camera_wifi_scanned);
        addChildClickViewIds(R.id.connect);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.wifi_name, item);

        TextView textView = helper.getView(R.id.wifi_name);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        // A marquee only scrolls while the TextView is selected or focused, and only on a single
        // line.
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);

    }
}
