/*
 * Shows each scanned Wi-Fi name in a row with a connect button; clicks on that button are reported
 * through the base adapter.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.text.TextUtils;
import android.widget.TextView;

import com.dorratec.zyplay.R;

import adapter.ItemListAdapter;
import adapter.ItemViewHolder;

public class WifiNameAdapter extends ItemListAdapter<String, ItemViewHolder> {
    public WifiNameAdapter() {
        super(R.layout.recycle_item_black_card_camera_wifi_scanned, null);
    }

    @Override
    public void bindItem(ItemViewHolder baseViewHolder, String wifi) {
        //展示wifi名称
        baseViewHolder.setText(R.id.wifi_name, wifi);

        // Registers the connect button, so its clicks are routed through the base adapter and not
        // handled here.
        baseViewHolder.addClickListener(R.id.connect);

        TextView wifiNameTv = baseViewHolder.getView(R.id.wifi_name);

        // TextView marquee only runs on a single line while the view is selected, so long names
        // scroll instead of being cut off.
        wifiNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        wifiNameTv.setSingleLine(true);
        wifiNameTv.setSelected(true);
        wifiNameTv.setFocusable(true);
        wifiNameTv.setFocusableInTouchMode(true);
    }
}
