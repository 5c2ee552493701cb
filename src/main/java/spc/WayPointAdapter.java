/*
 * Shows waypoint rows labeled with a letter taken from each row's position, and registers the
 * delete view for child clicks.
 */
package spc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

public class WayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public WayPointAdapter() {
        super(R.layout.item_spc_moving_video);
        // Registering the delete view's id sends taps on it to the adapter's child-click listener
        // instead of the row click.
        addChildClickViewIds(com.dorratec.editor.R.id.delete);
    }

    private String letterFor(int index) {
        // Adds the index to the character 'A', so 0 gives "A" and 2 gives "C"; 26 gives "[", the
        // code point after "Z".
        return Character.toString((char) ('A' + index));
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        // Uses the layout position at bind time and ignores the item's data, so the label reflects
        // the row's place when it was bound.
        helper.setText(R.id.order, letterFor(helper.getLayoutPosition()));
    }
}
