/*
 * A RecyclerView adapter that shows a list of stickers as square thumbnails and keeps one
 * selection. Each bind loads the thumbnail and picks a border or fill from the sticker's selected
 * flag. A tap reports the sticker to the click listener, moves the selected flag to that sticker
 * and rebinds every row.
 */
package app.sticker;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import editor.binding.ItemStickerBinding;
import app.muxer.ImageLoader;
import app.recycler.OnItemClickListener;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.text.sticker.Sticker;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public List<Sticker> stickers;

    public OnItemClickListener<Sticker> itemClickListener;

    public StickerAdapter(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        Sticker sticker = stickers.get(position);
        // Thumbnails are requested as a square 87 dp on each side, converted to pixels for the
        // loader.
        int size = DensityUtil.dp2px(87.0F);
        ImageLoader.loadImage(holder.thumbnail, new Size(size, size), sticker.getThumbnailPath());

        // A selected sticker gets the bordered drawable, and any other gets a plain colour fill;
        // both branches run so recycled views never keep a stale background.
        if (sticker.isSelected())
            holder.thumbnail.setBackground(ResourceUtil.getDrawable(holder.itemView, R.drawable.shape_retange_no_radius_yellow_border_black_fill));
        else
            holder.thumbnail.setBackgroundColor(ResourceUtil.getColor(holder.itemView, R.color.edit_text_select_bg));
        holder.thumbnail.setOnClickListener(v -> {
            // Selection changes only when a listener is set, and the listener is called before the
            // flags change.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.thumbnail, sticker);
                // Clearing every flag before setting this one keeps at most one sticker selected;
                // notifyDataSetChanged then rebinds all rows so the old highlight goes away.
                for(Sticker value:stickers){
                    value.setSelected(false);
                }
                sticker.setSelected(true);
                notifyDataSetChanged();
            }

        });
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener<Sticker> onClickItemListener) {
        itemClickListener = onClickItemListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return stickers != null ? stickers.size() : 0;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The thumbnail view is found once through the generated item binding and reused on
            // each bind.
            thumbnail = ItemStickerBinding.bind(itemView).imgSticker;
        }
    }

}
