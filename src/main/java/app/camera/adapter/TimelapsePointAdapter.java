/*
 * Shows timelapse waypoints in a row with their pan, tilt and roll angles, linking neighbours with
 * connector views. The last row gets an add or a delete button, depending on the full flag.
 */
package app.camera.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TimelapsePointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public boolean full = false;
    /**
     * This is the same list passed to the constructor, and it is used to find the last point.
     */
    public List<WayPoints> points;


    public TimelapsePointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_move_timelapse_point, data);
        // The rows' buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.iv_delete);
        this.points = data;
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        int position = helper.getLayoutPosition();
        View leftView = helper.getView(R.id.iv_point_left);
        View rightView = helper.getView(R.id.iv_point_right);

        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
        // The first row has no left neighbour and the last has no right one, so those connectors
        // are hidden. Both are reset to visible first because holders are reused.
        if(position == 0){
            leftView.setVisibility(View.INVISIBLE);
        }
        if(getItemCount()-1 == position){
            rightView.setVisibility(View.INVISIBLE);
        }

        // The int cast truncates toward zero: 12.7 shows as 12° and -3.9 shows as -3°.
        helper.setText(R.id.tv_ptz_pan, (int) item.getYawAngel() + "°")
                .setText(R.id.tv_ptz_tilt, (int) item.getPitchAngle() + "°")
                .setText(R.id.tv_ptz_roll, (int) item.getRollAngle() + "°");

        // the last point shows "add" until the list is full
        helper.setImageResource(R.id.iv_delete, position == points.size() - 1 && !full ? R.drawable.h_default_add : R.drawable.h_default_delete);
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        // No refresh is requested here, so the button icon changes only once rows are rebound.
        this.full = full;
    }
}
