/*
 * List adapter for Wi-Fi rows, each an SSID plus a state that decides which row icons are visible.
 * Items are equal when their SSIDs are equal, which the dialog uses to find and replace a row with
 * a new state and to avoid adding a scanned SSID twice.
 */
package com.dorratec.zyplay.app.sport.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.Objects;

public class WifiListAdapter extends BaseQuickAdapter<WifiListAdapter.WifiItem, BaseViewHolder> {

    public WifiListAdapter() {
        super(R.layout.item_spc_wifi);
        // Registers the ignore view for child clicks, which the dialog handles in its
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.ignore);
    }

    @Override
    public void convert(BaseViewHolder helper, WifiItem item) {
        helper.setText(R.id.name, item.ssid);
        // The hidden state is used by the header row: it shows only its text, with every icon
        // gone.
        if (item.state == WifiItem.STATE_HIDDEN) {
            helper.setGone(R.id.ignore, true)
                    .setGone(R.id.connected, true)
                    .setGone(R.id.sign, true)
                    .setGone(R.id.loading, true);
            return;
        }
        // For the other states, exactly one group is shown: the ignore and connected icons for
        // connected, the sign for idle, and the loading indicator for connecting.
        helper.setGone(R.id.ignore, item.state != WifiItem.STATE_CONNECTED)
                .setGone(R.id.connected, item.state != WifiItem.STATE_CONNECTED)
                .setGone(R.id.sign, item.state != WifiItem.STATE_IDLE)
                .setGone(R.id.loading, item.state != WifiItem.STATE_CONNECTING);
    }

    public static class WifiItem {
        public static final int STATE_IDLE = 0;
        public static final int STATE_CONNECTING = 1;
        public static final int STATE_CONNECTED = 2;
        public static final int STATE_HIDDEN = 3;

        public String ssid;
        public int extra;
        public int state;

        public WifiItem(String ssid, int state) {
            this.ssid = ssid;
            this.state = state;
        }

        /**
         * Equality ignores state and extra, so contains and indexOf find a row by SSID whatever
         * its state; hashCode hashes only the SSID to match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WifiItem)) {
                return false;
            }
            WifiItem o = (WifiItem) obj;
            return Objects.equals(ssid, o.ssid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ssid);
        }

    }

}
