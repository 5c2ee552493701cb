/*
 * Adapts a list of WaveData to a RecyclerView with one inflated wave row per entry, and binds each
 * row by handing that entry's samples to its WaveView. setNewData replaces the whole list and
 * redraws every row.
 */
package wave;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.WaveView;

import java.util.List;

import editor.music.WaveData;

/**
 * The rows of a music wave strip: one WaveView per decoded WaveData, in order.
 */
public class ViewModelUtil extends RecyclerView.Adapter<ViewModelUtil.WaveHolder> {

    /**
     * The list is held, not copied, so edits to the caller's list show only after a notify call
     * such as the one in setNewData.
     */
    public List<WaveData> waveData;

    public ViewModelUtil(List<WaveData> waveData) {
        this.waveData = waveData;
    }

    public void setNewData(List<WaveData> waveData) {
        this.waveData = waveData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WaveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_wave, parent, false);
        return new WaveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WaveHolder holder, int position) {
        holder.waveView.setWaveData(waveData.get(position).waveData);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a null constructor argument or setNewData(null)
        // empties the strip instead of throwing.
        return waveData == null ? 0 : waveData.size();
    }

    public static class WaveHolder extends RecyclerView.ViewHolder {
        public final WaveView waveView;

        public WaveHolder(@NonNull View itemView) {
            super(itemView);
            // The cast expects the layout's root view to be a WaveView; any other root throws
            // ClassCastException when the holder is created.
            waveView = (WaveView) itemView;
        }
    }
}
