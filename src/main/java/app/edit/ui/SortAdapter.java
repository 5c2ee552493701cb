/*
 * Binds a list of VideoFrames to sortable rows, each showing the clip's trimmed length and a frame
 * taken from its trim start. Each bind reads the crop bounds of one frame and shows their
 * difference as text with an "s" suffix. It then asks ImageLoader for a 94dp square frame at the
 * start position scaled by speed.
 */
package app.edit.ui;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import app.util.TimeFormatter;

import editor.binding.EditSortItemBinding;

import java.util.List;

import app.muxer.ImageLoader;

import video.VideoFrames;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
    public static final String TAG = "SortAdapter";
    public List<? extends VideoFrames> frames;

    public SortAdapter(List<? extends VideoFrames> frames) {
        this.frames = frames;
    }

    @Override
    @NonNull
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_sort, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, final int position) {
        // Set on every bind, so the row is visible whatever state a recycled holder carried.
        holder.container.setVisibility(View.VISIBLE);
        final VideoFrames frame = frames.get(position);
        // This is the length of the kept range: for example, a crop start of 2000 and a crop end
        // of 5000 give 3000 before formatting.
        long duration = frame.getDurationCropEnd() - frame.getDurationCropStart();
        holder.durationText.setText(TimeFormatter.format(duration, 1) + "s");
        Size size = new Size(DensityUtil.dpToPx(94.0F), DensityUtil.dpToPx(94.0F));
        // Scales the crop start by playback speed before loading; speed 2.0 with a crop start of
        // 1500000 gives 3000000, and the cast truncates any fraction toward zero.
        long startUs = (long) (frame.getSpeed() * (double) frame.getDurationCropStart());
        ImageLoader.loadFrame(holder.thumbnail, frame.getUri(), startUs, size);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView thumbnail;
        public TextView durationText;

        public SortViewHolder(@NonNull View v) {
            super(v);
            EditSortItemBinding binding = EditSortItemBinding.bind(v);
            container = binding.rvSortItem;
            thumbnail = binding.imgMediaSort;
            durationText = binding.tvMediaTime;
        }
    }
}
