/*
 * Multi-type adapter for WayPoints that picks each row's layout from the item's getType: type 1
 * uses item_waypoints_camera and type 2 uses item_waypoints_control. Camera rows show the captured
 * bitmap, a step icon, and indicators marking which of roll, af or wt differ from the row above.
 * Control rows show pitch, roll and yaw with lock-aware icons. Step icon names are loaded on the
 * first camera bind and shared across rows, and delete_point clicks are reported as child clicks.
 */
package app.camera.capture;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ViewUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class WayPointsAdapter extends BaseDelegateMultiAdapter<WayPoints, BaseViewHolder> {

    /**
     * Loaded from sport_step_icons by the first camera-row bind, then reused.
     */
    public String[] stepIcons = null;

    public WayPointsAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);
        // The delegate reads the type from the item at that position, so only types 1 and 2 map to
        // the layouts registered below.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<WayPoints>() {
            @Override
            public int getItemType(@NonNull List<? extends WayPoints> data, int position) {
                return data.get(position).getType();
            }
        });
        getMultiTypeDelegate().addItemType(1, R.layout.item_waypoints_camera)
                .addItemType(2, R.layout.item_waypoints_control);
        addChildClickViewIds(R.id.delete_point);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                // A missing bitmap falls back to a black background color on the image view.
                if (item.getBitmap() == null) {
                    helper.setBackgroundColor(R.id.point_image, Color.BLACK);
                } else {
                    helper.setImageBitmap(R.id.point_image, item.getBitmap());
                }
                if (stepIcons == null)
                    stepIcons = ResourceUtils.getStringArray(helper.itemView, R.array.sport_step_icons);
                // getStepIconRes reads stepIcons, which is why the lazy load sits just above this
                // call.
                helper.setImageResource(R.id.point_step, getStepIconRes(helper.itemView, helper.getLayoutPosition()));
                int position = helper.getLayoutPosition();
                // Each indicator compares this item with the previous one. For roll angles 0, 0,
                // 15, only the third row shows the roll indicator. The first row has nothing to
                // compare with, so it hides all three.
                if (position > 0) {
                    helper.setVisible(R.id.point_roll_indicator, getItem(position - 1).getRollAngle() != item.getRollAngle());
                    helper.setVisible(R.id.point_af_indicator, getItem(position - 1).getAf() != item.getAf());
                    helper.setVisible(R.id.point_wt_indicator, getItem(position - 1).getWt() != item.getWt());
                } else {
                    helper.setVisible(R.id.point_roll_indicator, false)
                            .setVisible(R.id.point_af_indicator, false)
                            .setVisible(R.id.point_wt_indicator, false);
                }
                break;
            case 2:
                // Control rows use a fixed background and get no step icon or change indicators.
                helper.setText(R.id.pitch, item.getPitchAngle() + "°")
                        .setText(R.id.roll, item.getRollAngle() + "°")
                        .setText(R.id.yaw, item.getYawAngel() + "°")
                        .setBackgroundColor(R.id.item_layout, Color.parseColor("#B3606060"));
                ViewUtil.setIconDrawable((TextView) helper.getView(R.id.pitch), item.isPitchLock() ? R.drawable.ic_move_video_crane_tilt_lock : R.drawable.ic_move_video_crane_tilt);
                ViewUtil.setIconDrawable((TextView) helper.getView(R.id.yaw), item.isYawLock() ? R.drawable.ic_move_video_crane_pan_lock : R.drawable.ic_move_video_crane_pan);
        }
    }

    @DrawableRes
    public final int getStepIconRes(@NonNull View view, int itemPosition) {
        //防止角标越界
        int minLength = stepIcons.length;
        // Positions past the end of the array are clamped to the last name, e.g. with 5 names,
        // positions 4, 5 and 9 all use index 4.
        return ResourceUtils.getDrawableId(view, stepIcons[itemPosition >= minLength ? minLength - 1 : itemPosition]);
    }
}
