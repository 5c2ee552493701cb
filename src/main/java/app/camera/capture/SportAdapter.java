/*
 * RecyclerView adapter listing GimbalAngles rows in item_sport_2. Each row shows pitch, roll and
 * yaw in degrees, with tilt and pan icons that switch to lock variants. The last row gets its own
 * background, an add icon and a visible hint, while earlier rows show a delete icon. Partial
 * updates can pass a GimbalAngles payload to refresh only the angle texts.
 */
package app.camera.capture;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ViewUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class SportAdapter extends BaseQuickAdapter<GimbalAngles, BaseViewHolder> {

    public SportAdapter(@Nullable List<GimbalAngles> data) {
        super(R.layout.item_sport_2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GimbalAngles item) {
        // Angles are concatenated directly, so a pitch of 12.5f shows as "12.5°" and 0f as "0.0°".
        helper.setText(R.id.pitch, item.getPitch() + "°")
                .setText(R.id.roll, item.getRoll() + "°")
                .setText(R.id.yaw, item.getYaw() + "°");
        ViewUtil.setIconDrawable((TextView) helper.getView(R.id.pitch), item.isPitchLock() ? R.drawable.ic_move_video_crane_tilt_lock : R.drawable.ic_move_video_crane_tilt);
        ViewUtil.setIconDrawable((TextView) helper.getView(R.id.yaw), item.isYawLock() ? R.drawable.ic_move_video_crane_pan_lock : R.drawable.ic_move_video_crane_pan);

        // The position is compared with getItemCount() - 1, so with three items only position 2
        // gets the add styling. After an append, the former last row keeps that styling until it
        // is rebound.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3057eda"))
                    .setImageResource(com.dorratec.map.R.id.add, R.drawable.ic_mobile_photography_add)
                    .setVisible(R.id.hint, true);
        } else {
            helper.setBackgroundColor(R.id.item_layout, Color.parseColor("#B3606060"))
                    .setImageResource(com.dorratec.map.R.id.add, R.drawable.ic_mobile_photography_yunhe_dele)
                    .setVisible(R.id.hint, false);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Only the first payload is inspected. The lock icons, background and hint are left as
        // they were in this path.
        if (!payloads.isEmpty() && payloads.get(0) instanceof GimbalAngles) {
            GimbalAngles item = (GimbalAngles) payloads.get(0);
            holder.setText(R.id.pitch, item.getPitch() + "°")
                    .setText(R.id.roll, item.getRoll() + "°")
                    .setText(R.id.yaw, item.getYaw() + "°");
        }
    }
}
