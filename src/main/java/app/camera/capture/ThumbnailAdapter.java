/*
 * Adapter for item_sport cells backed by a list of bitmaps. A null entry is a placeholder cell
 * that shows only an add button. A non-null entry shows the thumbnail, a delete button and a step
 * icon. Clicks on the delete and add buttons are registered as child clicks for the host to
 * handle.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    /**
     * Icon resource names, loaded from sport_step_icons on the first bind and reused after that.
     */
    public String[] stepIcons = null;

    public ThumbnailAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_sport, data);
        addChildClickViewIds(R.id.delete_button, R.id.add_button);
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {
        // Visibility is set for both states on every bind because a recycled view may come from
        // the other kind of cell.
        helper.setVisible(R.id.delete_button, item != null);//删除点
        helper.setVisible(R.id.thumbnails_image, item != null);
        helper.setVisible(R.id.step_image, item != null);//加点图标
        helper.setVisible(R.id.add_button, item == null);//新建点
        // The names are loaded even for placeholder cells, so they are ready before any thumbnail
        // needs an icon.
        if (stepIcons == null)
            stepIcons = ResourceUtils.getStringArray(helper.itemView, R.array.sport_step_icons);
        if (item != null) {
            int position = helper.getLayoutPosition();
            helper.setImageBitmap(R.id.thumbnails_image, item);
            helper.setImageResource(R.id.step_image, getStepIconRes(helper.itemView, position));
        }
    }

    @DrawableRes
    public final int getStepIconRes(@NonNull View view, int itemPosition) {
        // The layout position indexes the name array directly, so item 0 uses the first name,
        // which is then resolved to a drawable id.
        return ResourceUtils.getDrawableId(view, stepIcons[itemPosition]);
    }
}
