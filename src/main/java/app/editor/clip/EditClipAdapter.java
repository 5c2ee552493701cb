/*
 * Binds a list of video frames to thumbnail rows. Each row loads an 88 by 50 dp thumbnail from the
 * frame's path at time zero. Unless a row is the selected one, it shows the frame's duration
 * followed by "s". The selected row instead gets a white border and no text. A click on a
 * thumbnail is passed, with its frame, to the optional item listener.
 */
package app.editor.clip;

import app.thumbnail.ThumbnailLoader;
import app.recycler.OnItemClickListener;
import app.editor.VideoFrame;
import app.util.TimeFormatter;

import android.content.Context;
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

import binding.ClipItemBinding;

public class EditClipAdapter extends RecyclerView.Adapter<EditClipAdapter.ClipViewHolder> {
    /**
     * -1 means no row is selected, since no position can equal it.
     */
    public int selectedIndex = -1;
    public List<VideoFrame> clips;
    public boolean[] selectedFlags;
    public OnItemClickListener<VideoFrame> clickListener;
    public Context context;

    /**
     * The list is kept by reference, so changes to it need a notify call; selectedFlags starts
     * with one false entry per clip.
     */
    public EditClipAdapter(Context context, List<VideoFrame> list) {
        clips = list;
        selectedFlags = new boolean[list.size()];
        this.context = context;
    }

    @NonNull
    @Override
    public ClipViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_add_clip, viewGroup, false);
        return new ClipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ClipViewHolder holder, int position) {
        final VideoFrame frame = clips.get(position);
        if (selectedIndex != position) {
            holder.durationText.setText(TimeFormatter.format(frame.getEndTime() -
                    frame.getStartTime(), 1) + "s");
            // The background is cleared because rows are recycled and may still carry the selected
            // border from an earlier bind.
            holder.thumbView.setBackground(null);
        } else {
            holder.thumbView.setBackground(ResourceUtil.getDrawable(context, R.drawable
                    .shape_rectangel_border_white));
            holder.durationText.setText("");
        }
        // The target size is converted from dp to pixels on each bind, so it follows the screen
        // density.
        Size size = new Size(DensityUtil.dp2px(88.0F), DensityUtil.dp2px(50.0F));
        ThumbnailLoader.loadThumbnail(holder.thumbView, frame.getPath(), 0L, size,
                R.drawable.shape_rectangle_gray_bg, 4);

        holder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so it can be set after rows are already
                // bound.
                if (clickListener != null) {
                    clickListener.onItemClick(holder.thumbView, frame);
                }
            }
        });
    }

    /**
     * Only the field changes here; the caller must notify the adapter before the rows redraw.
     */
    public void setSelectedIndex(int choosenIndex) {
        this.selectedIndex = choosenIndex;
    }

    @Override
    public int getItemCount() {
        return clips.size();
    }


    public void setOnClickItemListener(OnItemClickListener<VideoFrame>
                                               onClickItemListener) {
        this.clickListener = onClickItemListener;
    }

    public void setSelectedFlags(boolean[] selectIndex) {
        this.selectedFlags = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Looks up both views once through the generated binding, so later binds reuse them.
     */
    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView durationText;

        public ClipViewHolder(@NonNull View itemView) {
            super(itemView);
            ClipItemBinding binding = ClipItemBinding.bind(itemView);
            thumbView = binding.thumbImage;
            durationText = binding.durationText;
        }
    }
}
