/*
 * Describes Wi-Fi networks for a dialog list: each WifiItem holds an SSID, flags and a state, and
 * the adapter renders one row layout per item, giving its helper the SSID and the connect button
 * id.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import com.dorratec.zyplay.R;

import java.util.Objects;

import jr.c_2;
import y0.f_2;

public class WifiAdapter
        extends c_2<WifiAdapter.WifiItem, f_2> {

    public WifiAdapter() {
        super(R.layout.item_black_card_wifi, null);
    }

    @Override
    public void C(f_2 helper, WifiItem item) {
        helper.O(R.id.tv_ssid, item.ssid);
        helper.c(R.id.btn_connect);
    }

    public static class WifiItem {

     /**
      * State codes 0 to 3 for the state field; nothing shown here checks the range.
      */
     public static final int STATE_NONE = 0;
     public static final int STATE_CONNECTING = 1;
     public static final int STATE_CONNECTED = 2;
     public static final int STATE_FAILED = 3;

     public String ssid;
     /**
      * The constructor never sets flags, so it starts at 0.
      */
     public int flags;
     public int state;

     public WifiItem(String ssid, int state) {
          this.ssid = ssid;
          this.state = state;
     }

     @Override
     public boolean equals(Object obj) {
          if (obj == this) {
               return true;
          } else if (!(obj instanceof WifiItem)) {
               return false;
          }
          WifiItem other = (WifiItem)obj;
          return Objects.equals(ssid, other.ssid);
     }

     @Override
     public int hashCode() {
          return Objects.hashCode(ssid);
     }
     }
}
