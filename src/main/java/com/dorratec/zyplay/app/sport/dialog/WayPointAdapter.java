/*
 * Shows the waypoint list, labelling each row with a letter taken from its position. Each row has
 * a delete view whose clicks go to the adapter's child-click listener.
 */
package com.dorratec.zyplay.app.sport.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

public class WayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public WayPointAdapter() {
        super(R.layout.item_spc_moving_video);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        helper.setText(R.id.order, toOrderLetter(helper.getLayoutPosition()));
    }

    public final String toOrderLetter(int position) {
        // Adds 65, the code of 'A', so position 0 gives "A" and position 2 gives "C".
        final String letter = Character.toString((char)(position + 65));
        return letter;
    }
}
