/*
 * Binds a list of VideoFrame clips to thumbnail cells. The clip at selectedIndex shows a white
 * border and its duration, and every other clip shows its speed label instead. Each thumbnail is
 * loaded from the clip's URI at a time taken from its start and speed, and taps on it are passed
 * to an optional listener. Changing the selection does not refresh the list by itself.
 */
package app.editor.change;

import app.muxer.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import java.util.List;

import app.util.TimeFormatter;

import editor.template.EditorConstants;

import databinding.VideoItemViews;

import app.editor.VideoFrame;

import app.recycler.OnItemClickListener;

import app.muxer.Logger;

public class ChangeVideoAdapter extends RecyclerView.Adapter<ChangeVideoAdapter.VideoViewHolder> {
    public static final String LOG_TAG = "ChangeVideoAdapter";
    /**
     * The adapter keeps and reads this list as given, so changes to its size must be followed by a
     * notify call from the owner.
     */
    public List<VideoFrame> frames;
    public Context context;
    /**
     * Defaults to 0, so the first clip is shown as selected until setSelectedIndex is called.
     */
    public int selectedIndex;
    public OnItemClickListener<VideoFrame> itemClickListener;

    public ChangeVideoAdapter(Context context, List<VideoFrame> frames) {
        this.frames = frames;
        this.context = context;
    }

    /**
     * The speed is cast to float before it is compared, so a double such as 0.5 matches its float
     * table entry. The label at the same index is returned, and any speed not in the table is
     * shown as "1x".
     */
    public final String formatSpeed(double speed) {
        for (int i = 0; i < EditorConstants.SPEED_VALUES.length; i++) {
            if ((float) speed == EditorConstants.SPEED_VALUES[i])
                return EditorConstants.SPEED_LABELS[i];
        }
        return "1x";
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder viewHolder, int position) {
        final VideoFrame frame = frames.get(position);

        viewHolder.thumbnail.setBackground(null);
        // The duration and speed views always have opposite visibility: only the selected clip
        // shows its duration, and every other clip shows its speed.
        viewHolder.durationText.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        viewHolder.speedText.setVisibility(selectedIndex != position ? View.VISIBLE : View.GONE);
        Drawable transparentSquare = selectedIndex == position ? ResourceUtil.getDrawable(context, R.drawable.shape_rectangel_border_white) : null;
        // The border is assigned on every bind, null for unselected clips, so a recycled holder
        // never keeps a previous selection's border.
        viewHolder.thumbnail.setBackground(transparentSquare);

        // The visibility set just above decides which text is filled in, so text is never
        // formatted for a hidden view.
        if (viewHolder.durationText.getVisibility() == View.VISIBLE) {
            // The duration is the clip's end time minus its start time, passed to
            // TimeFormatter.format with 1 as its second argument and then suffixed with "s".
            long duration = frame.getEndTime() - frame.getStartTime();
            viewHolder.durationText.setText(TimeFormatter.format(duration, 1) + "s");
            Logger.log(LOG_TAG, "onBindViewHolder: " + duration);
        }
        if (viewHolder.speedText.getVisibility() == View.VISIBLE) {
            viewHolder.speedText.setText(formatSpeed(frame.getSpeed()));
        }

        // Thumbnails are requested at 88 by 50 dp, converted to pixels for the current screen
        // density.
        Size size = new Size(DensityUtil.dpToPx(88.0F), DensityUtil.dpToPx(50.0F));
        // The frame time is the start time scaled by the speed, truncated to long. For example, a
        // start of 1500 at speed 2.0 requests time 3000, and a gray rectangle is used as the
        // placeholder.
        ImageLoader.loadVideoFrame(viewHolder.thumbnail, frame.getUri(),
                (long) (frame.getSpeed() * frame.getStartTime()), size, R.drawable.shape_rectangle_gray_bg, 4);

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it. The thumbnail view and the bound frame are passed on.
        viewHolder.thumbnail.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(viewHolder.thumbnail, frame);
            }
        });
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_change_video, viewGroup, false);

        return new VideoViewHolder(v);
    }

    /**
     * Only the field is stored, so the caller must notify the adapter for the border and labels to
     * move.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemClickListener(OnItemClickListener<VideoFrame> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView speedText;
        public TextView durationText;

        public VideoViewHolder(@NonNull View v) {
            super(v);
            VideoItemViews views = VideoItemViews.bind(v);
            thumbnail = views.thumbnail;
            durationText = views.durationText;
            speedText = views.speedText;
        }
    }
}
