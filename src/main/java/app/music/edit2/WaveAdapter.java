/*
 * Shows music waveform items between a blank header and a blank footer, each half the screen width
 * wide. Adapter positions are shifted by one: position 0 is the header, positions 1 to n show
 * waveDataList entries 0 to n-1, and n+1 is the footer. getItemViewType picks the type from the
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the
 * waveform rows.
 */
package app.music.edit2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.WaveView;

import java.util.List;

import app.music.edit.WaveData;
import editor.binding.MusicWaveItemBinding;
import editor.binding.VideoEmptyBinding;

/**
 * 音乐波形的适配器
 */
public class WaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "WaveAdapter";
    public List<WaveData> waveDataList;

    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_WAVE = 2;
    public static final int VIEW_TYPE_FOOTER = 4;

    public WaveAdapter(List<WaveData> mWaveDataList) {
        waveDataList = mWaveDataList;
    }

    public void setWaveDataList(List<WaveData> waveData){
        waveDataList = waveData;
        // Replacing the list redraws every item, since the positions of all rows may change.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( holder instanceof WaveViewHolder) {
            WaveViewHolder waveViewHolder = (WaveViewHolder) holder;
            // Subtracts one for the header: with three entries, position 3 binds waveDataList
            // index 2.
            waveViewHolder.waveView.setWaveData(waveDataList.get(position -1).waveData);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Half the screen width, used as the width of both the header and the footer.
        int screenWidth = Windows.getScreenSize(parent.getContext()).getWidth()/2;
        if(VIEW_TYPE_HEADER == viewType){
            View mHeader = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHeader.getLayoutParams();
            layoutParams.width = screenWidth;
            mHeader.setLayoutParams(layoutParams);
            return new EmptyViewHolder(mHeader);
        }else if(VIEW_TYPE_WAVE == viewType){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_edit_music_wave, parent, false);
            return new WaveViewHolder(view);
        }else {
            // Any type other than header or wave is built as the footer.
            View mFooter = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mFooter.getLayoutParams();
            layoutParams.width = screenWidth;
            mFooter.setLayoutParams(layoutParams);
            return new EmptyViewHolder(mFooter);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so an empty list still shows 2 items.
        return waveDataList.size() +2;
    }
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_HEADER;
        }else if( position == waveDataList.size() + 1){
            return VIEW_TYPE_FOOTER;
        }else{
            return VIEW_TYPE_WAVE;
        }
    }

    public class WaveViewHolder extends RecyclerView.ViewHolder {

        public WaveView waveView;
        public WaveViewHolder(@NonNull View itemView) {
            super(itemView);
            MusicWaveItemBinding mBinding = MusicWaveItemBinding.bind(itemView);
            this.waveView = mBinding.editWaveView;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            VideoEmptyBinding.bind(itemView);
        }
    }

}
