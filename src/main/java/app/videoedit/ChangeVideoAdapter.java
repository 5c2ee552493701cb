/*
 * Lists video clips as thumbnails in a RecyclerView. The row at selectedIndex gets a white border
 * and the clip's cropped duration, while every other row shows its speed label instead. Thumbnails
 * come from ImageLoader at a frame time scaled by the clip's speed, and tapping a thumbnail hands
 * that clip to the click listener.
 */
package app.videoedit;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnItemClickListener;
import app.editor.util.Constants;
import app.util.Logger;
import app.util.TimeFormatter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.editor.R;

import editor.binding.ItemChangeVideoBinding;

import image.ImageLoader;

import video.VideoFrames;

import java.util.List;

/**
 * 更换视频适配器
 */
public class ChangeVideoAdapter extends RecyclerView.Adapter<ChangeVideoAdapter.VideoFrameViewHolder> {
    public final static String TAG = "ChangeVideoAdapter";
    // 视频列表
    public List<VideoFrames> videoFrames;
    public OnItemClickListener<VideoFrames> clickListener;
    /**
     * Defaults to 0, so the first row is highlighted until set otherwise.
     */
    public int selectedIndex;
    public Context context;

    /**
     * Instantiates a new Change video adapter.
     *
     * @param context     context
     * @param videoFrames 视频数据帧
     */
    public ChangeVideoAdapter(Context context, List<VideoFrames> videoFrames) {
        this.videoFrames = videoFrames;
        this.context = context;
    }

    /**
     * Sets selected index.
     *
     * @param selectedIndex selected index
     */
    public void setSelectedIndex(int selectedIndex) {
        // Does not notify the adapter, so rows already bound keep their old highlight until
        // rebound.
        this.selectedIndex = selectedIndex;
    }

    /**
     * Set on item click listener.
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener<VideoFrames> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public VideoFrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_video, parent, false);
        VideoFrameViewHolder holder = new VideoFrameViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoFrameViewHolder holder, final int position) {
        VideoFrames frames = videoFrames.get(position);
        // 选中与未选中的状态
        holder.thumbnail.setBackground(null);
        // Exactly one of the two labels is visible per row, chosen by whether this is the selected
        // position.
        holder.durationLabel.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        holder.speedLabel.setVisibility(selectedIndex == position ? View.GONE : View.VISIBLE);
        holder.thumbnail.setBackground(selectedIndex == position ? ResourceUtils.getDrawable(context, R.drawable.shape_rectangel_border_white) : null);
        // 视频时长格式 s
        if (holder.durationLabel.getVisibility() == View.VISIBLE) {
            // Cropped length is end minus start, e.g. 8000 - 3000 = 5000, then formatted by
            // TimeFormatter with one as its second argument.
            long videoDuration = frames.getDurationCropEnd() - frames.getDurationCropStart();
            holder.durationLabel.setText(TimeFormatter.format(videoDuration, 1) + "s");
            Logger.debug(TAG, "onBindViewHolder: " + videoDuration);
        }
        // 倍速值格式
        if (holder.speedLabel.getVisibility() == View.VISIBLE) {
            holder.speedLabel.setText(getSpeedLabel(frames.getSpeed()));
        }
        // 获取视频缩略图
        Size size = new Size(DensityUtil.dp2px(88.0F), DensityUtil.dp2px(50.0F));
        // Frame time is speed times crop start, truncated to long: speed 2.0 with start 1500 gives
        // 3000; the 88 by 50 dp size is converted to pixels.
        ImageLoader.loadVideoFrame(holder.thumbnail, frames.getUri(), (long) (frames.getSpeed() * frames.getDurationCropStart()), size, R.drawable.shape_rectangle_gray_bg, 4);
        // Set on every bind so the lambda captures this position's clip, not the one from the
        // view's first use.
        holder.thumbnail.setOnClickListener(view -> onItemClick(holder, frames, view));
    }

    private void onItemClick(VideoFrameViewHolder holder, VideoFrames frame, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(holder.thumbnail, frame);
        }
    }

    /**
     * 视频倍速Label
     *
     * @param speed 倍速值
     * @return 倍速值信息
     */
    public final String getSpeedLabel(double speed) {
        // SPEED_LABELS is indexed in step with SPEED_VALUES, so the two tables must line up entry
        // for entry.
        for (int i = 0; i < Constants.SPEED_VALUES.length; i++) {
            // Exact equality after narrowing speed to float; a speed not in the table falls
            // through to the default.
            if ((float) speed == Constants.SPEED_VALUES[i]) {
                return Constants.SPEED_LABELS[i];
            }
        }
        return "1x";
    }

    @Override
    public int getItemCount() {
        return videoFrames.size();
    }

    public static class VideoFrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView durationLabel;
        public TextView speedLabel;

        public VideoFrameViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated item_change_video layout once and caches its three views for
            // onBindViewHolder.
            ItemChangeVideoBinding bind = ItemChangeVideoBinding.bind(itemView);
            thumbnail = bind.imgEdit;
            durationLabel = bind.tvVideoTime;
            speedLabel = bind.tvVideoSpeed;
        }
    }
}
