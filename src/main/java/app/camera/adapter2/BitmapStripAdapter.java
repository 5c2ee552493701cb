/*
 * Binds bitmaps to rows that hold two image views. Every row shows its bitmap in the plain view,
 * except the row at the final position, which uses the arrow view instead.
 */
package app.camera.adapter2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

/**
 * 最后一份是箭头
 */

public class BitmapStripAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public List<Bitmap> bitmaps;

    public BitmapStripAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
        this.bitmaps = data;
    }

    public BitmapStripAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_simple_image, data);
        this.bitmaps = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {

        ImageView imageView = helper.getView(R.id.iv_image);
        ImageView imageViewArrow = helper.getView(R.id.iv_arrow);

        // With four bitmaps, position 3 equals size()-1 and gets the arrow view. Both visibilities
        // are set on every bind because a recycled row may still carry the other state.
        if (helper.getLayoutPosition() == bitmaps.size()-1) {
            imageView.setVisibility(View.GONE);
            imageViewArrow.setVisibility(View.VISIBLE);
            imageViewArrow.setImageBitmap(item);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageViewArrow.setVisibility(View.GONE);
            imageView.setImageBitmap(item);
        }
    }


}
