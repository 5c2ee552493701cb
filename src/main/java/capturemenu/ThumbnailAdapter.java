/*
 * Binds Bitmaps to item_sport rows, where a null entry is an empty slot that shows only the add
 * button. A non-null entry shows its thumbnail, a delete button and a step icon chosen by row
 * position. Clicks on the delete and add buttons arrive as child clicks.
 */
package capturemenu;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<Bitmap,BaseViewHolder> {

    public String[] stepIconNames = null;

    public ThumbnailAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_sport, data);
        addChildClickViewIds(R.id.delete_button,R.id.add_button);
    }

    @DrawableRes
    private int resolveStepIcon(@NonNull View v, int itemPosition){
        // Precondition: itemPosition must be below stepIconNames.length. A larger position throws
        // ArrayIndexOutOfBoundsException because it is not clamped.
        return ResourceUtil.getDrawableResId(v,stepIconNames[itemPosition]);
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {
        helper.setVisible(R.id.delete_button,item != null)
                .setVisible(R.id.thumbnails_image,item != null)
                .setVisible(R.id.step_image,item != null)
                .setVisible(R.id.add_button,item == null);

        // Loaded on the first bind, because reaching resources needs a view. The array is then
        // reused for every later row.
        if (stepIconNames == null){
            stepIconNames = ResourceUtil.getStringArray(helper.itemView,R.array.sport_step_icons);
        }

        if (item != null){
            final int layoutPosition = helper.getLayoutPosition();
            helper.setImageBitmap(R.id.thumbnails_image,item);
            helper.setImageResource(R.id.step_image,resolveStepIcon(helper.itemView,layoutPosition));
        }
    }
}
