/*
 * Binds Wi-Fi entries to rows of item_black_card_wifi, showing each entry's SSID and registering
 * the connect button for child-click callbacks. Each entry also carries a connection state and an
 * extra int, but equality and hashing use only the SSID, so entries with the same SSID and
 * different states compare equal.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.Objects;

public class BlackCardWifiAdapter extends BaseQuickAdapter<BlackCardWifiAdapter.WifiItem, BaseViewHolder> {

    public BlackCardWifiAdapter() {
        super(R.layout.item_black_card_wifi);
        // Registering the id routes taps on btn_connect to the adapter's item-child click listener
        // rather than the row's item click listener.
        addChildClickViewIds(R.id.btn_connect);
    }

    @Override
    public void convert(BaseViewHolder helper, WifiItem item) {
        // Only the SSID is bound here, so the state and extra fields do not affect what the row
        // shows.
        helper.setText(R.id.tv_ssid, item.ssid);
    }



    public static class WifiItem {
        public static final int STATE_IDLE = 0;

        public static final int STATE_CONNECTING = 1;

        public static final int STATE_CONNECTED = 2;

        public static final int STATE_FAILED = 3;

        public String ssid;

        public int extra;

        public int state;

        public WifiItem(String ssid, int state) {
            this.ssid = ssid;
            this.state = state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            else if (!(o instanceof WifiItem))
                return false;
            WifiItem w = (WifiItem) o;

            // Objects.equals treats two null SSIDs as equal, so entries without an SSID all match
            // each other.
            return Objects.equals(ssid, w.ssid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ssid);
        }
    }
}
