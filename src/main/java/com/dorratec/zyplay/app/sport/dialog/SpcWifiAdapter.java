/*
 * Binds WifiItem rows to item_spc_wifi: each row's ssid goes to R.id.name, and its state code
 * picks which of four views (ignore, connected, sign, loading) get true from u. WifiItem holds the
 * ssid, a tag and one of four state codes.
 */
package com.dorratec.zyplay.app.sport.dialog;

import com.dorratec.zyplay.R;

import java.util.Objects;

import y0.f_2;

public class SpcWifiAdapter extends y0.c_2<SpcWifiAdapter.WifiItem, f_2> {

    public SpcWifiAdapter() {
        super(R.layout.item_spc_wifi, null);
    }

    @Override
    public void C(f_2 helper, WifiItem item) {
        helper.O(R.id.name, item.ssid);
        // Header rows pass false for all four views and skip the c call on R.id.ignore.
        if (item.state == WifiItem.STATE_HEADER) {
            helper
                    .u(R.id.ignore, false)
                    .u(R.id.connected, false)
                    .u(R.id.sign, false)
                    .u(R.id.loading, false);
        } else {
            // Each non-header state sets one flag true, except STATE_CONNECTED, which sets both
            // ignore and connected.
            helper
                    .u(R.id.ignore, item.state == WifiItem.STATE_CONNECTED)
                    .u(R.id.connected, item.state == WifiItem.STATE_CONNECTED)
                    .u(R.id.sign, item.state == WifiItem.STATE_SIGN)
                    .u(R.id.loading, item.state == WifiItem.STATE_LOADING);
            helper.c(R.id.ignore);
        }
    }

    public static class WifiItem {
        public static final int STATE_SIGN = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_CONNECTED = 2;
        public static final int STATE_HEADER = 3;
        public String ssid;
        public int tag;
        public int state;       // 0 未点击 1 连接中 2 已连接 3 不可点击(HEADER)

        /**
         * tag is left at its default of 0.
         */
        public WifiItem(String s, int state) {
            ssid = s;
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
            // Only ssid decides equality; tag and state are not compared here.
            return Objects.equals(ssid, other.ssid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ssid, tag, state);
        }
    }
}
