/*
 * A RecyclerView adapter that shows each MediaItem as a square thumbnail with its duration and
 * reports taps to a listener. Each bind sizes the thumbnail from the screen width. It then loads
 * the item's thumbnail path, or its URI when that path is empty, and wires a click handler. A tap
 * appends the item to selectedItems, gives it its 1-based position in that list, then calls the
 * listener. Taps do nothing while no listener is set.
 */
package editor2;

import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.image.Images;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OnItemClickListener;
import editor.binding.ItemTemplateChoosenBinding;
import video.MediaItem;

/**
 * FileName: TemplateAdapter
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ItemViewHolder> {

    public List<MediaItem> mediaList;
    public OnItemClickListener<MediaItem> onItemClickListener;
    public List<MediaItem> selectedItems = new ArrayList<>();

    public TemplateAdapter(List<MediaItem> mEditMediaList) {
        // The caller's list object is held as is, so later changes to it show up once the adapter
        // is notified.
        this.mediaList = mEditMediaList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_choosen, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder viewHolder, int position) {
        final MediaItem mediaItem = mediaList.get(position);
        // Dividing by 1,000,000 treats getDuration() as microseconds; 90,500,000 becomes 90
        // seconds, the remainder dropped by integer division.
        long durationSeconds = mediaItem.getDuration() / 1000000L;
        viewHolder.duration.setText(TimeFormatter.formatDuration(durationSeconds));
        // Example: a 1080 px wide screen with dp2px(64) = 192 px gives (1080 - 192) / 3 = 296 px,
        // used for both the height and the load size.
        final int itemWidth = (int) ((Windows.getScreenSize(viewHolder.itemView.getContext()).getWidth() - DensityUtil.dp2px(64.0f)) * 1.0f / 3);
        // The cast needs the thumbnail's parent in the item layout to be a RelativeLayout; only
        // the height is changed, the width stays as the layout sets it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.thumbnail.getLayoutParams();
        layoutParams.height = itemWidth;
        viewHolder.thumbnail.setLayoutParams(layoutParams);
        viewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        Images.load(viewHolder.thumbnail, new Size(itemWidth, itemWidth), TextUtils.isEmpty(mediaItem.getThumbPath())? mediaItem.getUri():mediaItem.getThumbPath(), R.drawable.shape_rectangel_border_white);
        // Each bind replaces the listener with one capturing the current item and holder, so a
        // recycled view reports the item it now shows.
        viewHolder.thumbnail.setOnClickListener(view ->onItemClick(mediaItem, viewHolder, view));
    }

    private void onItemClick(MediaItem mediaItem, ItemViewHolder viewHolder, View view) {
        if (onItemClickListener != null){
            // There is no duplicate check: tapping item A twice leaves [A, A] and sets A's index
            // to 2.
            selectedItems.add(mediaItem);
            mediaItem.setChooseIndex(selectedItems.size());
            onItemClickListener.onItemClick(viewHolder.thumbnail, mediaItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mediaList != null ? mediaList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<MediaItem> onClickItemListener){
        this.onItemClickListener = onClickItemListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView duration;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemTemplateChoosenBinding binding = ItemTemplateChoosenBinding.bind(itemView);
            thumbnail = binding.imgEdit;
            duration = binding.tvMediaTime;
        }
    }
}
