/*
 * Binds WayPoints into rows showing a letter label, the af and wt values, and the time taken from
 * the following waypoint; the final waypoint row hides its time.
 */
package app.pro.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

public class WayPointsAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public WayPointsAdapter() {
        super(R.layout.item_focus_timelapse);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        // Layout position drives both the letter label and the lookup of the next waypoint.
        int pos = helper.getLayoutPosition();

        helper.setText(R.id.order, indexToLetter(pos))
                .setText(R.id.af, String.valueOf(item.getAf()))
                .setText(R.id.wt, String.valueOf(item.getWt()));

        int time;

        // Counts one row fewer whenever hasFooterLayout() is true.
        int watPointsSize = getItemCount() - (hasFooterLayout() ? 1 : 0);

        // The final waypoint row has no next point, so its time is 0.
        if (pos == watPointsSize - 1) {
            time = 0;
        } else {
            // Each row shows the next waypoint's time, e.g. row 0 shows item 1's time; a null item
            // also gives 0.
            WayPoints nextWayPoint = getItem(pos + 1);
            if (nextWayPoint != null) {
                time = nextWayPoint.getTime();
            } else {
                time = 0;
            }
        }

        helper.setText(androidx.media.R.id.time, time + "s");

        // A zero time, from the final row, a null next item or a stored zero, hides the label.
        helper.setGone(androidx.media.R.id.time, time == 0);
    }

    /**
     * Adds 65 to the index, so 0 gives 'A', 1 gives 'B' and 25 gives 'Z'.
     */
    public final String indexToLetter(int index) {
        return Character.toString ((char) (index + 65));
    }
}
