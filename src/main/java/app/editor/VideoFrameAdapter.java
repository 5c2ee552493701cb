/*
 * RecyclerView adapter that shows a list of VideoBitmap frames, one row per element. Every
 * position reports the single frame view type, so each holder created is a FrameViewHolder, and
 * binding hands the element at that position to the holder's FrameView. The list is held by
 * reference, so callers that change it must notify the adapter for rows to refresh.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import app.muxer.Logger;
import editor.binding.ItemFrameBinding;
import ui.widget.ItemClickListener;
import video.VideoBitmap;

public class VideoFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "SingleVideoEditAdapter";
    public ItemClickListener itemClickListener;

    public List<VideoBitmap> frames;
    public Context context;

    public static final int VIEW_TYPE_FRAME = 2;


    public VideoFrameAdapter(Context context, List<VideoBitmap> videoBitmapList) {
        frames = videoBitmapList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_FRAME;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Logger.d(TAG, "onBindViewHolder: " + position);

        // The cast holds because onCreateViewHolder only ever creates FrameViewHolder.
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        frameViewHolder.frameView.setVideoBitmapAt(frames.get(position), true);

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return frames == null ? 0 : frames.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false);
        return new FrameViewHolder(view);
    }


    public void setOnClickItemListener(ItemClickListener onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }


    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameView frameView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            ItemFrameBinding binding = ItemFrameBinding.bind(itemView);
            frameView = binding.videoFrame;
        }
    }


}
