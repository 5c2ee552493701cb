/*
 * Shows every entry of a bitmap list as a frame view in a RecyclerView, one row per bitmap, with
 * no spacer rows. Every position uses the single frame type, so onCreateViewHolder always builds a
 * FrameItemHolder and onBindViewHolder hands it the bitmap at that position.
 */
package editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import binding.FrameBinder;

import video.VideoBitmap;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FRAME = 2;
    public List<VideoBitmap> videoBitmaps;

    public FrameAdapter(List<VideoBitmap> videoBitmaps) {
        this.videoBitmaps = videoBitmaps;
    }

    @Override
    public int getItemCount() {
        if (videoBitmaps == null) {
            return 0;
        }
        // The count equals the list size; a null list shows nothing.
        return videoBitmaps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base result is discarded, so every position reports type 2.
        super.getItemViewType(position);
        return VIEW_TYPE_FRAME;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only FrameItemHolder is ever created, so this check holds for each holder from this
        // adapter.
        if (viewHolder instanceof FrameItemHolder) {
            ((FrameItemHolder) viewHolder).frameView.setVideoBitmap(videoBitmaps.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
        return new FrameItemHolder(view);
    }

    //图片view
    public class FrameItemHolder extends RecyclerView.ViewHolder {
        public FrameView frameView;

        public FrameItemHolder(View itemView) {
            super(itemView);
            frameView = FrameBinder.bind(itemView).frameView;
        }
    }
}
