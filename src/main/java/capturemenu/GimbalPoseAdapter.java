/*
 * Binds GimbalPose entries to item_sport_2 rows, showing the three angles with a degree sign and
 * lock-aware pitch and yaw icons. The last row is styled as an add row and every earlier row as a
 * delete row. A payload bind lets callers refresh only the angle texts by notifying a change with
 * a GimbalPose payload.
 */
package capturemenu;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.IconUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class GimbalPoseAdapter extends BaseQuickAdapter<GimbalPose,BaseViewHolder> {


    public GimbalPoseAdapter(@Nullable List<GimbalPose> data) {
        super(R.layout.item_sport_2, data);


    }

    @Override
    public void convert(BaseViewHolder helper, GimbalPose item) {
        // Float concatenation keeps the decimal part, so a pitch of 15f shows as "15.0°".
        helper.setText(R.id.pitch, item.getPitch() + "°")
                .setText(R.id.roll, item.getRoll() + "°")
                .setText(R.id.yaw, item.getYaw() + "°");

        IconUtil.setTextDrawable((TextView)helper.getView(R.id.pitch),item.isPitchLock() ? R.drawable.ic_move_video_crane_tilt_lock : R.drawable.ic_move_video_crane_tilt);
        IconUtil.setTextDrawable((TextView)helper.getView(R.id.yaw),item.isYawLock() ? R.drawable.ic_move_video_crane_pan_lock : R.drawable.ic_move_video_crane_pan);
        // The style depends on position. With 3 items only position 2 gets the blue background,
        // the add icon and the hint. A row that becomes or stops being last must be rebound to
        // change its style.
        if (helper.getLayoutPosition() == getItemCount()-1){
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3057eda"))
                    .setImageResource(com.dorratec.map.R.id.add,R.drawable.ic_mobile_photography_add)
                    .setVisible(R.id.hint,true);
        }else {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3606060"))
                    .setImageResource(com.dorratec.map.R.id.add,R.drawable.ic_mobile_photography_yunhe_dele)
                    .setVisible(R.id.hint,false);
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The library's bind runs first. Then, if the first payload is a GimbalPose, its angles
        // replace the shown texts, even if they differ from the pose stored in the list. Icons and
        // styling are not touched here.
        super.onBindViewHolder(holder, position, payloads);

        if (!payloads.isEmpty() && payloads.get(0) instanceof GimbalPose){
            GimbalPose gimbalPose = (GimbalPose) payloads.get(0);
            holder.setText(R.id.pitch, gimbalPose.getPitch() + "°")
                    .setText(R.id.roll, gimbalPose.getRoll() + "°")
                    .setText(R.id.yaw, gimbalPose.getYaw() + "°");
        }
    }
}
