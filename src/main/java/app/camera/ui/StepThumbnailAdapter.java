package app.camera.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

import java.util.List;

public class StepThumbnailAdapter extends y0.c_2<Bitmap, y0.f_2> {
    public String[] stepIconNames;

    public StepThumbnailAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_sport, data);
        this.stepIconNames = null;
    }

    @Override
    public void C(y0.f_2 helper, Bitmap item) {
        helper.c(R.id.delete_button);
        helper.c(R.id.add_button);
        // A null bitmap marks the add slot: the add button flag is true while the delete,
        // thumbnail and step icon flags are false.
        helper.S(R.id.delete_button, item != null);
        helper.S(R.id.thumbnails_image, item != null);
        helper.S(R.id.step_image, item != null);
        helper.S(R.id.add_button, item == null);
        // Icon names are loaded once, on the first bind, from the item view's resources.
        if (this.stepIconNames == null) {
            this.stepIconNames = ResourceUtils.getStringArray(helper.itemView, R.array.sport_step_icons);
        }
        if (item != null) {
            int layoutPosition = helper.getLayoutPosition();
            helper.v(R.id.thumbnails_image, item);
            helper.x(R.id.step_image, getStepDrawableRes(helper.itemView, layoutPosition));
        }
    }

    @DrawableRes
    public final int getStepDrawableRes(@NonNull View v, int position) {
        // Position must be below the icon array length; it is not clamped here.
        return ResourceUtils.getDrawableId(v, this.stepIconNames[position]);
    }
}
