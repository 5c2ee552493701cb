/*
 * Binds each bitmap into a row layout holding two image views and chooses by position which one is
 * visible. The list given to the constructor is also kept in a public field, and the position
 * check reads that field.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

/**
 * Shows a row of bitmaps; the last one is drawn in the arrow image instead of the regular image.
 */
public class BitmapStripAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    /**
     * The same list passed to the base adapter; its size decides which position counts as last.
     */
    public List<Bitmap> bitmaps;

    public BitmapStripAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_simple_image, data);
        this.bitmaps = data;
    }

    public BitmapStripAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
        this.bitmaps = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Bitmap item) {
        ImageView iv_thumbnail = helper.getView(R.id.iv_image);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // Compares against this field's size rather than the adapter data, so both must refer to
        // the same list; with three bitmaps, position 2 goes to the arrow view. Each branch sets
        // both visibilities because row views are recycled.
        if (helper.getLayoutPosition() == bitmaps.size() - 1) {
            iv_thumbnail.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
            iv_arrow.setImageBitmap(item);
        } else {
            iv_thumbnail.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
            iv_thumbnail.setImageBitmap(item);
        }
    }

}
