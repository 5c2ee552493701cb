/*
 * Shows waypoints with their pan, tilt and roll angles in whole degrees. The first row hides its
 * left arrow and the last row hides its right arrow. Delete clicks are registered on iv_delete.
 * wayPoints keeps the list passed to the constructor, and setFull does not refresh the rows.
 */
package app.camera.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class WayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public List<WayPoints> wayPoints;

    public boolean full = false;

    public WayPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_move_timelapse_point, data);
        wayPoints = data;
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        int position = helper.getLayoutPosition();
        View menuLeft = helper.getView(R.id.iv_point_left);
        View menuRight = helper.getView(R.id.iv_point_right);
        // Both arrows are made visible first, so a reused holder does not keep a hidden arrow from
        // its earlier position.
        menuLeft.setVisibility(View.VISIBLE);
        menuRight.setVisibility(View.VISIBLE);
        if (position == 0) {
            menuLeft.setVisibility(View.INVISIBLE);
        }
        if (getItemCount() - 1 == position) {
            menuRight.setVisibility(View.INVISIBLE);
        }
        // The int cast truncates toward zero: 45.9 shows as "45°" and -10.7 as "-10°".
        helper.setText(R.id.tv_ptz_pan, (int) item.getYawAngel() + "°")
                .setText(R.id.tv_ptz_tilt, (int) item.getPitchAngle() + "°")
                .setText(R.id.tv_ptz_roll, (int) item.getRollAngle() + "°");

        // The last point shows "add" until the list is full.
        helper.setImageResource(R.id.iv_delete, position == wayPoints.size() - 1 && !full ? R.drawable.h_default_add : R.drawable.h_default_delete);
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }
}
