/*
 * Feeds a horizontal strip of video frames to a RecyclerView, with one blank spacer before the
 * frames and one after them. getItemCount and getItemViewType map each adapter position to a
 * spacer or a frame. onCreateViewHolder builds a half-screen-wide spacer or a frame view for that
 * type. onBindViewHolder fills frames from the shared bitmap list and reports clicks by list
 * index, not adapter position, to the optional listener.
 */
package editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import editor.listener.OnItemClickListener;

import binding.ContainerBinder;
import binding.FrameBinder;

import video.VideoBitmap;

import app.util.Logger;

/**
 * 裁剪视频的适配器
 */
public class ClipMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag for the debug log written on each bind.
     */
    public static final String TAG = "CustomerClipMediaAdapte";
    /**
     * Type numbers used by getItemViewType and onCreateViewHolder. EMPTY marks the leading spacer,
     * FRAME marks bitmap rows and END marks the trailing spacer.
     */
    public static final int VIEW_TYPE_FRAME = 2;
    public static final int VIEW_TYPE_EMPTY = 1;
    public static final int VIEW_TYPE_END = 4;
    /**
     * The caller's list reference is kept as is, so later changes to that list show up once the
     * adapter is notified.
     */
    public List<VideoBitmap> videoBitmaps;
    public Context context;
    public OnItemClickListener clickListener;

    public ClipMediaAdapter(Context context, List<VideoBitmap> videoBitmaps) {
        this.videoBitmaps = videoBitmaps;
        this.context = context;
    }

    public void setOnClickItemListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (videoBitmaps == null) {
            return 0;
        }
        // Adds two positions for the spacers. For example, 3 bitmaps give 5 items: positions 0 and
        // 4 are spacers and positions 1–3 are frames.
        return videoBitmaps.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_EMPTY;
        }

        // Positions 1 to size map to frames; position p shows bitmap p - 1.
        if (position < videoBitmaps.size() + 1 && position > 0) {
            return VIEW_TYPE_FRAME;
        }
        if (position == videoBitmaps.size() + 1) {
            return VIEW_TYPE_END;
        }

        // Only positions past size + 1 reach this line. The base adapter returns 0 here, which
        // onCreateViewHolder handles in its spacer branch.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Logger.debug(TAG, "onBindViewHolder: " + position);
        // Both spacer types use ClipEmptyHolder, so the END spacer also returns here with nothing
        // to bind.
        if (viewHolder instanceof ClipEmptyHolder) {
            return;
        }
        else if (viewHolder instanceof VideoFrameHolder) {
            VideoFrameHolder frameHolder = (VideoFrameHolder) viewHolder;
            // Subtracts the leading spacer, so adapter position 1 shows bitmap index 0.
            frameHolder.frameView.setVideoBitmap(videoBitmaps.get(position - 1));
            // The listener is read at click time, so one set after binding still receives clicks.
            // The index passed is the bound position minus 1.
            frameHolder.frameView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position - 1);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both spacers take half the screen width; on a 1080 px wide screen each is 540 px.
        int width = Windows.getScreenSize(parent.getContext()).getWidth() / 2;
        if (VIEW_TYPE_EMPTY == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
            return new ClipEmptyHolder(view);
        } else if (VIEW_TYPE_FRAME == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new VideoFrameHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
            return new ClipEmptyHolder(view);
        }
    }

    public class VideoFrameHolder extends RecyclerView.ViewHolder {
        public FrameView frameView;

        public VideoFrameHolder(View itemView) {
            super(itemView);
            frameView = FrameBinder.bind(itemView).frameView;
        }
    }

    public class ClipEmptyHolder extends RecyclerView.ViewHolder {

        public ClipEmptyHolder(View itemView) {
            super(itemView);
            // The binding result is not kept; the spacer has nothing to fill.
            ContainerBinder.bind(itemView);
        }
    }
}
