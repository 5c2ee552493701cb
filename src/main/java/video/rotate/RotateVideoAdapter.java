/*
 * Shows a list of video clips as thumbnails, each loaded from one frame of its clip. Either every
 * item or only the one at selectedIndex gets a white border and its formatted duration; the others
 * get no border and a hidden duration. setSelectedIndex and setSelectAll rebind the whole list. A
 * tap on a thumbnail passes that item's VideoFrame to the click listener.
 */
package video.rotate;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RotateVideoItemBinding;
import app.editor.VideoFrame;
import app.muxer.ImageLoader;
import app.recycler.OnItemClickListener;
import app.util.TimeFormatter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import java.util.List;

public class RotateVideoAdapter extends RecyclerView.Adapter<RotateVideoAdapter.VideoV_ViewHolder> {
    public boolean selectAll;
    /**
     * Defaults to 0, so the first item is highlighted until another index is set; an index outside
     * the list highlights nothing.
     */
    public int selectedIndex;
    public Context context;
    public OnItemClickListener<VideoFrame> onItemClickListener;

    /**
     * Held by reference, not copied, so callers that change the list must notify the adapter
     * themselves.
     */
    public List<VideoFrame> videoInfos;

    public RotateVideoAdapter(Context context, List<VideoFrame> videoInfos) {
        this.videoInfos = videoInfos;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every item because both the old and the new selection need their look changed.
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<VideoFrame> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideoV_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rotate_video, parent, false);
        return new VideoV_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoV_ViewHolder holder, int position) {
        VideoFrame videoFrame = videoInfos.get(position);
        // selectAll overrides selectedIndex: while it is true, every item is shown as selected.
        if (selectAll) {
            holder.durationText.setVisibility(View.VISIBLE);
            holder.thumbnail.setBackground(ResourceUtil.getDrawable(context, R.drawable.shape_rectangel_border_white));
            holder.durationText.setText(String.valueOf(TimeFormatter.format(videoFrame.getDuration(), 1)));
        } else {
            if (selectedIndex == position && !selectAll) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.thumbnail.setBackground(ResourceUtil.getDrawable(context, R.drawable.shape_rectangel_border_white));
                holder.durationText.setText(String.valueOf(TimeFormatter.format(videoFrame.getDuration(), 1)));
            } else {
                holder.durationText.setVisibility(View.GONE);
                // Clearing the border and hiding the duration are needed because holders are
                // recycled and may still show a previous item's selected look.
                holder.thumbnail.setBackground(null);
            }
        }


        // Converts 88 by 50 dp to pixels for the requested thumbnail size.
        Size REQUEST_THUMBNAIL_SIZE = new Size(DensityUtil.dp2px(88.0f),
                DensityUtil.dp2px(50.0f));
        // The frame time is ratio times total duration, truncated to long; for example, a ratio of
        // 0.5 on a total duration of 9001 gives 4500.
        ImageLoader.loadVideoFrame(holder.thumbnail, videoFrame.getUri(), (long) (videoFrame.getRatio() * videoFrame.getTotalDuration()),
                REQUEST_THUMBNAIL_SIZE, R.drawable.shape_rectangle_gray_bg, 4);
        // Set on every bind so a recycled holder reports its current item; the listener is read at
        // tap time, so one set after binding is still used.
        holder.thumbnail.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.thumbnail, videoFrame);
        });

    }

    @Override
    public int getItemCount() {
        // videoInfos must not be null.
        return videoInfos.size();
    }


    public static class VideoV_ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public TextView durationText;

        public VideoV_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the thumbnail and duration views once through view binding, so binds reuse
            // them.
            RotateVideoItemBinding binding = RotateVideoItemBinding.bind(itemView);
            thumbnail = binding.ivThumbnail;
            durationText = binding.tvDuration;
        }
    }


}
