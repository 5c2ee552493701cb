/*
 * Binds a mixed list of WayPoints to two row kinds picked by each item's getType. Type 1 rows show
 * a captured frame, a step icon and change indicators. Type 2 rows show gimbal angles with
 * lock-aware icons on a grey background. The delegate maps each type to its layout, convert
 * branches on the same view type, and delete_point clicks arrive as child clicks.
 */
package capturemenu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

/**
 *  航点列表
 */
public class WayPointsAdapter extends com.chad.library.adapter.base.BaseDelegateMultiAdapter<WayPoints,BaseViewHolder> {

    public String[] stepIconNames = null;

    public WayPointsAdapter() {
        // Built with no initial list; items are supplied later.
        super(null);

        com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<WayPoints> multiTypeDelegate = new com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<WayPoints>() {
            @Override
            public int getItemType(@NonNull List<? extends WayPoints> data, int position) {
                // The item's own type chooses its layout. Only types 1 and 2 are registered below,
                // and convert handles only those two.
                return data.get(position).getType();
            }
        };

        setMultiTypeDelegate(multiTypeDelegate);
        multiTypeDelegate.addItemType(1, R.layout.item_waypoints_camera);
        multiTypeDelegate.addItemType(2,R.layout.item_waypoints_control);


        // Only delete_point is registered, so only clicks on it reach the adapter's item-child
        // click listener.
        addChildClickViewIds(R.id.delete_point);

    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        // Any other view type binds nothing.
        switch (helper.getItemViewType()){
            case 1:
                if (item.getBitmap() == null){
                    // 显示黑屏
                    helper.setBackgroundColor(R.id.point_image, Color.BLACK);
                }else {
                    helper.setImageBitmap(R.id.point_image,item.getBitmap());
                }
                if (stepIconNames == null) {
                    stepIconNames = ResourceUtil.getStringArray(helper.itemView, R.array.sport_step_icons);
                }
                // 步骤图标
                helper.setImageResource(R.id.point_step,resolveStepIcon(helper.itemView,helper.getLayoutPosition()));

                // Indicators show which settings differ from the previous point
                int position = helper.getLayoutPosition();
                // Each indicator compares against the previous item, which may be a type 2 row.
                // For example, a previous roll of 10 and a current roll of 15 shows the roll
                // indicator. Position 0 has no previous item.
                if (position > 0){
                    helper.setVisible(R.id.point_roll_indicator,getItem(position - 1).getRollAngle() != item.getRollAngle());
                    helper.setVisible(R.id.point_af_indicator,getItem(position - 1).getAf() != item.getAf());
                    helper.setVisible(R.id.point_wt_indicator,getItem(position - 1).getWt() != item.getWt());
                }else{
                    // Hidden explicitly, because a recycled row could still show indicators from
                    // another position.
                    helper.setVisible(R.id.point_roll_indicator,false)
                            .setVisible(R.id.point_af_indicator,false)
                            .setVisible(R.id.point_wt_indicator,false);
                }
                break;

            case 2:
                // Type 2 rows always get the grey background, whatever their position in the list.
                helper.setText(R.id.pitch, item.getPitchAngle() + "°")
                        .setText(R.id.roll, item.getRollAngle() + "°")
                        .setText(R.id.yaw, item.getYawAngel() + "°")
                        .setBackgroundColor(R.id.item_layout, Color.parseColor("#B3606060"));

                IconUtil.setTextDrawable((TextView)helper.getView(R.id.pitch),item.isPitchLock() ? R.drawable.ic_move_video_crane_tilt_lock : R.drawable.ic_move_video_crane_tilt);
                IconUtil.setTextDrawable((TextView)helper.getView(R.id.yaw),item.isYawLock() ? R.drawable.ic_move_video_crane_pan_lock : R.drawable.ic_move_video_crane_pan);

                break;
        }



    }

    /**
     * 步骤图标
     */
    @DrawableRes
    public final int resolveStepIcon(@NonNull View v, int itemPosition){
        // Requires stepIconNames to be loaded, which convert does before calling this. Positions
        // past the end reuse the last icon: with 5 names, positions 5 and up use index 4. Type 2
        // rows count toward the position too. An empty array gives index -1 and throws.
        final int length = stepIconNames.length;
        final int index = itemPosition >= length ? length - 1 : itemPosition;
        return ResourceUtil.getDrawableResId(v,stepIconNames[index]);
    }

}
