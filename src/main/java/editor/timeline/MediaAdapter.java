/*
 * RecyclerView adapter that shows a list of video bitmaps between two blank spacer items. Position
 * 0 is a header spacer, positions 1 to n map to the frame at index position - 1, and position n +
 * 1 is a footer spacer. Both spacers use the empty layout widened to half the window width. When
 * binding, only the last frame is marked, by passing true to its frame view.
 */
package editor.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import editor.binding.ItemFrameBinding;
import editor.binding.VideoEmptyBinding;
import video.VideoBitmap;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CustomerSingleMediaAdap";
    public List<VideoBitmap> frames;
    public static final int TYPE_FRAME = 2;
    public static final int TYPE_EMPTY = 1;
    /**
     * Equals 4; used for the footer position, which onCreateViewHolder builds as another empty
     * spacer.
     */
    public static final int TYPE_FOOTER = TYPE_FRAME + 2;

    public MediaAdapter(List<VideoBitmap> frames) {
        this.frames = frames;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 frames, position 0 is TYPE_EMPTY, positions 1 to 3 are TYPE_FRAME, and position 4
        // is TYPE_FOOTER.
        if (position == 0) {
            return TYPE_EMPTY;
        } else if (position > 0 && position < frames.size() + 1) {
            return TYPE_FRAME;
        } else if (position == frames.size() + 1) {
            return TYPE_FOOTER;
        } else {
            return super.getItemViewType(position);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EmptyViewHolder) {

        } else if (holder instanceof FrameViewHolder) {
            FrameViewHolder viewHolder = (FrameViewHolder) holder;
            // True only for the last frame. With 3 frames, position 3 binds frames.get(2) with
            // true, while positions 1 and 2 pass false.
            if (frames.size() == position) {
                viewHolder.frameView.setVideoBitmapAt(frames.get(position - 1), true);
            } else {
                viewHolder.frameView.setVideoBitmapAt(frames.get(position - 1), false);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Half the window width, applied as the width of both spacer items.
        int width = Windows.getWindowSize(parent.getContext()).getWidth() / 2;
        if (TYPE_EMPTY == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
            return new EmptyViewHolder(itemView);
        } else if (TYPE_FRAME == viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
            return new EmptyViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Adds two items for the header and footer spacers. A null list shows nothing, and an
        // empty list still shows the two spacers.
        return frames == null ? 0 : frames.size() + 2;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameView frameView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            ItemFrameBinding binding = ItemFrameBinding.bind(itemView);
            frameView = binding.videoFrame;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            VideoEmptyBinding binding = VideoEmptyBinding.bind(itemView);
        }
    }
}
