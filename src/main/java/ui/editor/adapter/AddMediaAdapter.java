/*
 * RecyclerView adapter that shows each media item as a 64 dp thumbnail in the item_edit_add
 * layout. onCreateViewHolder inflates the row and binds its views, and onBindViewHolder loads the
 * image and wires a click. Clicks go to the listener set through setOnItemClickListener.
 */
package ui.editor.adapter;

import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;
import com.dorratec.image.Images;

import java.util.List;

import editor.binding.ItemEditAddBinding;

import video.MediaItem;

import app.adapter.OnItemClickListener;

public class AddMediaAdapter extends RecyclerView.Adapter<AddMediaAdapter.AddViewHolder> {
    /**
     * Holds the caller's list itself, so changes to it show only after the caller notifies the
     * adapter.
     */
    public List<MediaItem> mediaList;
    public OnItemClickListener<MediaItem> onItemClickListener;

    public AddMediaAdapter(List<MediaItem> mediaItems) {
        this.mediaList = mediaItems;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddViewHolder viewHolder, int position) {
        MediaItem mediaItem = mediaList.get(position);

        // The duration label is filled but always hidden in this row.
        viewHolder.label.setText(mediaItem.getDuration() + "");
        viewHolder.label.setVisibility(View.GONE);
        // Thumbnails are requested as a square of 64 dp converted to pixels, for example 192 px at
        // density 3.
        int length = DensityUtil.dpToPx(64.0F);
        // An empty or null thumbnail path falls back to the item's URI as a string.
        String url =
                TextUtils.isEmpty(mediaItem.getThumbPath()) ? String.valueOf(mediaItem.getUri()) : mediaItem.getThumbPath();
        Images.loadImage(viewHolder.thumbnail, new Size(length, length),
                url, R.drawable.shape_rectangel_border_white);

        // The listener is set on each bind so a recycled holder reports its current item.
        viewHolder.thumbnail.setOnClickListener(v -> onItemClick(viewHolder, mediaItem, v));
    }

    @NonNull
    @Override
    public AddViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_add,
                        viewGroup, false);

        return new AddViewHolder(itemView);
    }


    public void setOnItemClickListener(OnItemClickListener<MediaItem> listener) {
        this.onItemClickListener = listener;
    }

    private void onItemClick(AddViewHolder holder, MediaItem item, View view) {
        // Without a listener, clicks are dropped; the callback gets the thumbnail view rather than
        // the clicked view.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(holder.thumbnail, item);
        }
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView label;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditAddBinding binding = ItemEditAddBinding.bind(itemView);
            thumbnail = binding.imgEdit;
            label = binding.tvMediaTime;
        }
    }
}
