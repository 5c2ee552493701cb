/*
 * Shows Wi-Fi networks in a RecyclerView through BaseQuickAdapter, with one item_black_card_wifi
 * row for each WifiItem and its SSID as the label. The connect button in each row is registered as
 * a child click view, so its taps go to the adapter's child click listener rather than being
 * handled here.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.Objects;

public class WifiListAdapter extends BaseQuickAdapter<WifiListAdapter.WifiItem, BaseViewHolder> {

    /**
     * Equality and hash use only ssid, so items with the same name but a different state or
     * extraId count as the same network.
     */
    public static class WifiItem {

        public String ssid;
        public int extraId;
        public int state;
        public static final int STATE_NONE = 0;
        public static final int STATE_CONNECTING = 1;
        public static final int STATE_CONNECTED = 2;
        public static final int STATE_FAILED = 3;

        public WifiItem(String ssid, int state) {
            this.ssid = ssid;
            this.state = state;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof WifiItem)) {
                return false;
            }

            WifiItem other = (WifiItem) obj;
            return Objects.equals(ssid, other.ssid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ssid);
        }
    }

    public WifiListAdapter() {
        super(R.layout.item_black_card_wifi);
        this.addChildClickViewIds(R.id.btn_connect);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WifiItem item) {
        baseViewHolder.setText(R.id.tv_ssid, item.ssid);


    }
}
