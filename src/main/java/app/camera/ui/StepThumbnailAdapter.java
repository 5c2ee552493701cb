/*
 * Binds a list of step thumbnails in which a null entry stands for an add slot. A non-null row
 * shows its thumbnail, a step icon and a delete button, while a null row shows only the add
 * button. Step icons are looked up by row position in a string array of drawable names that is
 * loaded once, on the first bind.
 */
package app.camera.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

import java.util.List;

public class StepThumbnailAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    /**
     * Stays null until the first bind fills it from resources, and is then reused for the
     * adapter's lifetime.
     */
    public String[] stepIconNames;

    public StepThumbnailAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_sport, data);
        // The rows' delete and add buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.delete_button, R.id.add_button);
        this.stepIconNames = null;
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {
        // All four visibilities are set on every bind, so a recycled row switches cleanly between
        // the thumbnail layout and the add layout.
        helper.setVisible(R.id.delete_button, item != null);
        helper.setVisible(R.id.thumbnails_image, item != null);
        helper.setVisible(R.id.step_image, item != null);
        helper.setVisible(R.id.add_button, item == null);
        if (this.stepIconNames == null) {
            this.stepIconNames = ResourceUtils.getStringArray(helper.itemView, R.array.sport_step_icons);
        }
        if (item != null) {
            int layoutPosition = helper.getLayoutPosition();
            helper.setImageBitmap(R.id.thumbnails_image, item);
            helper.setImageResource(R.id.step_image, getStepDrawableRes(helper.itemView, layoutPosition));
        }
    }

    @DrawableRes
    public final int getStepDrawableRes(@NonNull View v, int position) {
        // The position indexes the name array directly, so position 2 uses the third name, and a
        // position beyond the array's length throws.
        return ResourceUtils.getDrawableId(v, this.stepIconNames[position]);
    }
}
