/*
 * Feeds a RecyclerView with a strip of video frames that has one blank item at each end. Item
 * positions are offset by one against the bitmap list. getItemViewType picks the item kind from
 * the position, and onCreateViewHolder inflates either a frame or a blank layout sized to half the
 * screen width. onBindViewHolder fills frames from the list and right-aligns the blank's content.
 * A null list shows nothing.
 */
package app.editor.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import video.VideoBitmap;

import binding.ContainerBinder;
import binding.FrameBinder;

public class VideoFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_FRAME = 2;

    public List<VideoBitmap> videoBitmaps;

    public VideoFrameAdapter(List<VideoBitmap> videoBitmaps) {
        this.videoBitmaps = videoBitmaps;
    }

    @Override
    public int getItemCount() {
        // one empty item before and one after the frames
        return videoBitmaps == null ? 0 : videoBitmaps.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With three bitmaps, position 0 is blank, 1 to 3 are frames and 4 is blank; any higher
        // position falls back to the superclass type.
        if (position == 0) {
            return TYPE_EMPTY;
        }

        if (position < videoBitmaps.size() + 1) {
            return TYPE_FRAME;
        }

        if (position == videoBitmaps.size() + 1) {
            return TYPE_EMPTY;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FrameViewHolder) {
            FrameViewHolder vh = (FrameViewHolder) holder;
            // Shift by one to skip the leading blank, so position 1 shows bitmap 0.
            vh.frameView.setVideoBitmap(videoBitmaps.get(position - 1));
        } else {
            EmptyViewHolder vh = (EmptyViewHolder) holder;
            vh.container.setGravity(Gravity.RIGHT);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_FRAME, including the superclass fallback, gets a blank item.
        if (TYPE_FRAME == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Half the screen width per blank item, so the strip has that much empty space before
            // the first frame and after the last.
            lp.width = Windows.getScreenSize(view.getContext()).getWidth()/2;
            view.setLayoutParams(lp);
            return new EmptyViewHolder(view);
        }
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameView frameView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameView = FrameBinder.bind(itemView).frameView;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            container = ContainerBinder.bind(itemView).container;
        }
    }
}
