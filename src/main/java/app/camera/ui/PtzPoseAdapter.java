/*
 * Shows gimbal poses as list rows, each with its three angles followed by a degree sign and with
 * lock-aware icons for pitch and yaw. The last row is styled differently: it gets a blue
 * background, an add icon and a visible hint, while earlier rows get a grey background and a
 * delete icon. Partial updates that carry a pose payload rewrite only the angle texts.
 */
package app.camera.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.ViewUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class PtzPoseAdapter extends BaseQuickAdapter<GimbalPose, BaseViewHolder> {
    public PtzPoseAdapter(@Nullable List<GimbalPose> data) {
        super(R.layout.item_sport_2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GimbalPose item) {
        helper.setText(R.id.pitch, item.getPitch() + "°")
                .setText(R.id.roll, item.getRoll() + "°")
                .setText(R.id.yaw, item.getYaw() + "°");
        // The pitch and yaw icons switch to their lock variants when the matching flag is set, and
        // roll keeps no icon.
        ViewUtil.setLeftDrawable((TextView) helper.getView(R.id.pitch),
                item.isPitchLock() ? R.drawable.ic_move_video_crane_tilt_lock : R.drawable.ic_move_video_crane_tilt);
        ViewUtil.setLeftDrawable((TextView) helper.getView(R.id.yaw),
                item.isYawLock() ? R.drawable.ic_move_video_crane_pan_lock : R.drawable.ic_move_video_crane_pan);

        // This compares position with the item count, so with 3 items only position 2 gets the add
        // styling. Both branches set all three properties, so a recycled row never keeps the other
        // style.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3057eda"))
                    .setImageResource(com.dorratec.ui.R.id.add, R.drawable.ic_mobile_photography_add)
                    .setVisible(R.id.hint, true);
        } else {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3606060"))
                    .setImageResource(com.dorratec.ui.R.id.add, R.drawable.ic_mobile_photography_yunhe_dele)
                    .setVisible(R.id.hint, false);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int positions, List<Object> payloads) {
        // After the base binding, a pose passed as the first payload replaces the three angle
        // texts, and any other payload leaves them as already bound.
        super.onBindViewHolder(holder, positions, payloads);
        // The isEmpty check keeps get(0) from failing on a full rebind, which has no payloads.
        if (!payloads.isEmpty() && payloads.get(0) instanceof GimbalPose) {
            GimbalPose pose = (GimbalPose) payloads.get(0);
            holder.setText(R.id.pitch, pose.getPitch() + "°")
                    .setText(R.id.roll, pose.getRoll() + "°")
                    .setText(R.id.yaw, pose.getYaw() + "°");
        }
    }
}
