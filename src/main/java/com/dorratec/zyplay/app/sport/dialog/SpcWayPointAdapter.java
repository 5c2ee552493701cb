/*
 * Binds each WayPoints row of item_spc_moving_video to a letter label taken from its layout
 * position, so the item's own data is never read.
 */
package com.dorratec.zyplay.app.sport.dialog;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import y0.f_2;

public class SpcWayPointAdapter extends y0.c_2<WayPoints, f_2> {


    @Override
    public void C(f_2 helper, WayPoints item) {
        helper
                .O(R.id.order, getOrderLabel(helper.getLayoutPosition()))
                .c(R.id.delete);
    }

    public SpcWayPointAdapter() {
        super(R.layout.item_spc_moving_video, null);
    }


    /**
     * Adds pos to the character code of 'A', so position 0 gives "A" and 2 gives "C".
     */
    public final String getOrderLabel(int pos) {
        char ch = (char) ('A' + pos);
        return Character.toString(ch);
    }
}
