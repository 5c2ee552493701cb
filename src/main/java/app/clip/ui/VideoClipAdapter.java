/*
 * Shows a list of VideoFrames as rounded thumbnails in a RecyclerView and keeps track of one
 * selected item. onBindViewHolder loads each thumbnail and draws a white border only on the item
 * that is the same object as selectedVideo. A tap goes through onItemClicked, which stores the new
 * selection, rebinds every row so the old border clears, and then passes the thumbnail view and
 * the item to the optional listener.
 */
package app.clip.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnItemClickListener;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.editor.R;
import com.dorratec.image.Images;

import editor.binding.ItemClipVideoBinding;

import java.util.List;

import video.VideoFrames;

public class VideoClipAdapter extends RecyclerView.Adapter<VideoClipAdapter.ClipViewHolder> {
    public List<VideoFrames> videos;
    public Context context;
    public OnItemClickListener<VideoFrames> clickListener;
    /**
     * Compared by reference in onBindViewHolder, so an equal but distinct VideoFrames object is
     * not shown as selected; null means nothing is selected.
     */
    public VideoFrames selectedVideo;

    public VideoClipAdapter(Context context, List<VideoFrames> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    @NonNull
    public ClipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clip_video, parent, false);
        return new ClipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClipViewHolder holder, int position) {
        final VideoFrames video = videos.get(position);
        Images.loadRounded(holder.thumbnail, video.getPath(), 4, R.drawable.shape_rectangle_gray_bg);
        // A null background on unselected rows clears any border a recycled holder still carries
        // from an earlier position.
        holder.thumbnail.setBackground(video == selectedVideo ? ResourceUtils.getDrawable(context, R.drawable.shape_rectangel_border_white) : null);
        holder.thumbnail.setOnClickListener(v -> onItemClicked(holder, video, v));
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;
        public TextView subtitleText;

        public ClipViewHolder(@NonNull View view) {
            super(view);
            ItemClipVideoBinding binding = ItemClipVideoBinding.bind(view);
            this.thumbnail = binding.editImage;
            this.titleText = binding.timeText;
            this.subtitleText = binding.speedText;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnClickItemListener(OnItemClickListener<VideoFrames> clickListener) {
        this.clickListener = clickListener;
    }

    private void onItemClicked(ClipViewHolder holder, VideoFrames video, View v) {
        holder.thumbnail.setBackground(ResourceUtils.getDrawable(context, R.drawable.shape_rectangel_border_white));
        selectedVideo = video;
        // Rebinding all rows is what removes the border from the previously selected item; the
        // listener is called only after the new selection is stored.
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onItemClick(holder.thumbnail, video);
        }
    }
}
