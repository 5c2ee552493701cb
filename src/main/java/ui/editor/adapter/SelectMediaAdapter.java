/*
 * RecyclerView adapter for picking media. Each row shows a thumbnail sized from the screen width,
 * a formatted duration, and overlays for selection order, the item's chosen flag and unsupported
 * media. onBindViewHolder rebuilds the overlays from the item's isChosen and getChooseIndex
 * values. onItemClick changes selectedList and the item's choose index directly, then calls the
 * listener. Selection is capped at nine items, and unsupported items cannot be picked.
 */
package ui.editor.adapter;

import android.graphics.Color;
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

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.editor.R;
import com.dorratec.image.Images;

import java.util.ArrayList;
import java.util.List;

import editor.binding.ItemEditChoosenBinding;

import video.MediaItem;

import app.adapter.OnItemClickListener;

public class SelectMediaAdapter extends RecyclerView.Adapter<SelectMediaAdapter.SelectViewHolder> {
    public List<MediaItem> mediaList;
    /**
     * Items picked by click, in pick order; the list's size after an add becomes the item's choose
     * index.
     */
    public List<MediaItem> selectedList = new ArrayList<>();
    public OnItemClickListener<MediaItem> onItemClickListener;

    public SelectMediaAdapter(List<MediaItem> mediaItems) {
        this.mediaList = mediaItems;
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectViewHolder viewHolder, int position) {
        MediaItem mediaItem = mediaList.get(position);

        // The duration is divided by 1,000,000 before formatting; for example, 90,000,000 becomes
        // 90.
        viewHolder.durationText.setText(TimeFormatter.formatDuration(mediaItem.getDuration() / 1000_000L));

        // Thumbnail side is one third of the screen width minus 64 dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 192) / 3 = 296 px, which is used for both the height
        // and the decode size.
        int length = (int) ((Windows.getScreenSize(viewHolder.itemView.getContext()).getWidth() - DensityUtil.dpToPx(64.0F)) * 1.0f / 3);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.thumbnail.getLayoutParams();
        params.height = length;
        viewHolder.thumbnail.setLayoutParams(params);
        viewHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

        String url = TextUtils.isEmpty(mediaItem.getThumbPath()) ? String.valueOf(mediaItem.getUri()) : mediaItem.getThumbPath();
        Images.loadImage(viewHolder.thumbnail, new Size(length, length),
                url, R.drawable.shape_rectangel_border_white);

        // Recycled holders keep their old overlay state, so all badges are hidden first and shown
        // again below as needed.
        viewHolder.selectIcon.setVisibility(View.GONE);
        viewHolder.indexText.setVisibility(View.GONE);
        viewHolder.badgeText.setVisibility(View.GONE);
        // The overlay marks media without hardware support; while it is visible, clicks on the
        // item are ignored.
        viewHolder.overlayText.setVisibility(mediaItem.isHardwareSupport() ? View.GONE : View.VISIBLE);

        // There are four cases. An index above zero shows the number, the check icon and a dark
        // tint. A chosen item also shows the badge text, whether or not it has an index.
        if (!mediaItem.isChosen()) {
            if (mediaItem.getChooseIndex() > 0) {
                viewHolder.indexText.setVisibility(View.VISIBLE);
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
                viewHolder.indexText.setText(String.valueOf(mediaItem.getChooseIndex()));
                viewHolder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
            } else {
                viewHolder.indexText.setVisibility(View.GONE);

                viewHolder.selectIcon.setVisibility(View.GONE);
                viewHolder.thumbnail.setColorFilter(null);
            }
        } else {
            if (mediaItem.getChooseIndex() > 0) {
                viewHolder.indexText.setVisibility(View.VISIBLE);
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
                viewHolder.badgeText.setVisibility(View.VISIBLE);
                viewHolder.indexText.setText(String.valueOf(mediaItem.getChooseIndex()));
                viewHolder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
            } else {
                viewHolder.indexText.setVisibility(View.GONE);
                viewHolder.thumbnail.setColorFilter(null);

                viewHolder.badgeText.setVisibility(View.VISIBLE);
                viewHolder.selectIcon.setVisibility(View.GONE);
            }
        }

        viewHolder.thumbnail.setOnClickListener(v -> onItemClick(viewHolder, mediaItem, v));
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_choosen,
                        viewGroup, false);

        return new SelectViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener<MediaItem> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Nothing happens without a listener, when more than nine items are selected, or when the
     * unsupported overlay is visible.
     */
    private void onItemClick(SelectViewHolder holder, MediaItem item, View view) {
        if (null != onItemClickListener) {
            if (selectedList.size() > 9) {
                return;
            }

            if (holder.overlayText.getVisibility() == View.VISIBLE) {
                return;
            }

            // Clicking a selected item removes it and clears its tint, icon and number before
            // notifying the listener.
            if (selectedList.contains(item) && selectedList.size() <= 9) {
                selectedList.remove(item);
                holder.thumbnail.setColorFilter(null);
                holder.selectIcon.setVisibility(View.GONE);
                holder.indexText.setVisibility(View.GONE);

                onItemClickListener.onItemClick(holder.thumbnail, item);
            } else {
                // A new pick is taken only while fewer than nine are selected, and picks are
                // numbered from 1; for example, the third pick gets index 3. A pick made at nine
                // is dropped with no callback.
                if (selectedList.size() < 9) {
                    holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.indexText.setVisibility(View.VISIBLE);
                    selectedList.add(item);
                    item.setChooseIndex(selectedList.size());
                    holder.indexText.setText(String.valueOf(selectedList.size()));

                    onItemClickListener.onItemClick(holder.thumbnail, item);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != mediaList ? mediaList.size() : 0;
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView durationText;
        public ImageView selectIcon;
        public TextView indexText;
        public TextView badgeText;
        public TextView overlayText;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditChoosenBinding binding = ItemEditChoosenBinding.bind(itemView);
            thumbnail = binding.imgEdit;
            durationText = binding.tvMediaTime;
            selectIcon = binding.imgCheck;
            indexText = binding.tvSize;
            badgeText = binding.tvImport;
            overlayText = binding.tvNoSupport;
        }
    }
}
