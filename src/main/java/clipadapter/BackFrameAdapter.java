/*
 * Shows the reverse screen's clips as a strip of fixed 50dp square thumbnails. Each row binds the
 * VideoFrame at its position, loading the picture at that clip's start time.
 */
package clipadapter;

import android.content.Context;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.VideoFrame;
import app.muxer.ImageLoader;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import java.util.List;

/** The clips of the reverse screen as one strip of thumbnails, each its clip's first frame. */
public class BackFrameAdapter extends RecyclerView.Adapter<BackFrameAdapter.FrameHolder> {
    /**
     * The caller owns frames and this adapter keeps the same list, not a copy. After changing it,
     * the adapter has to be notified before the strip redraws.
     */
    public Context context;
    public List<VideoFrame> frames;

    public BackFrameAdapter(Context context, List<VideoFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView thumbnail = new ImageView(parent.getContext());
        // Every thumbnail is 50dp by 50dp. The same size is passed as the decode size in
        // onBindViewHolder, so the two values should change together.
        thumbnail.setLayoutParams(new RecyclerView.LayoutParams(DensityUtil.dp2px(50.0f), DensityUtil.dp2px(50.0f)));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new FrameHolder(thumbnail);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        VideoFrame frame = frames.get(position);
        // The gray rectangle drawable is what ImageLoader is given while the frame loads.
        ImageLoader.loadVideoFrame(holder.thumbnail, frame.getUri(), frame.getStartTime(),
                new Size(DensityUtil.dp2px(50.0f), DensityUtil.dp2px(50.0f)), R.drawable.shape_rectangle_gray_bg, 4);
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty strip rather than throwing.
        return frames == null ? 0 : frames.size();
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public FrameHolder(@NonNull ImageView thumbnail) {
            super(thumbnail);
            this.thumbnail = thumbnail;
        }
    }
}
