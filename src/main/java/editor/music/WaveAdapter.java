/*
 * RecyclerView adapter that lays out a waveform strip: a leading volume row, one wave row per
 * WaveData chunk, and a trailing spacer row. With an empty list, the volume row is followed by a
 * placeholder row instead. The leading and trailing rows are half the display width wide, and the
 * placeholder width adds a distance derived from startTime. Pressing the volume button sets
 * touching, and setWaveData ignores new lists until the press ends. Releasing the button reports
 * the click only while data exists.
 */
package editor.music;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.OnItemClickListener;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.WaveView;

import java.util.List;

import editor.template.ThumbnailUtils;

import binding.ContainerBinder;
import databinding.ItemEditMusicNoneBinding;
import databinding.ItemEditMusicTopBinding;
import databinding.ItemMusicWaveBinding;

import app.util.Logger;

public class WaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_NONE appears only when the list is empty, and TYPE_EMPTY appears only as the last row
     * when it is not.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_WAVE = 1;
    public static final int TYPE_NONE = 2;
    public static final int TYPE_EMPTY = 3;

    public static final String TAG = "MusicWaveAdapter";
    public List<WaveData> waveDataList;
    public OnItemClickListener<Integer> clickListener;
    /**
     * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL on the volume button.
     */
    public boolean touching = false;
    /**
     * Selects the volume icon only when wave data exists; an empty list always shows the closed
     * icon.
     */
    public boolean volumeOpen;
    /**
     * Converted to a width for the placeholder row only when that holder is created.
     */
    public long startTime;

    public WaveAdapter(List<WaveData> waveDataList, long startTime) {
        this.waveDataList = waveDataList;
        this.startTime = startTime;
    }

    public void setClickListener(OnItemClickListener<Integer> onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Rebinding position 0 refreshes the volume icon to the new state.
     */
    public void setVolumeOpen(boolean open) {
        this.volumeOpen = open;
        notifyItemChanged(0);
    }

    public void setWaveData(List<WaveData> waveDataList) {
        // Lists passed during a press are dropped, not queued, so the caller must send data again
        // after release. The list must never be null, because getItemCount calls size() on it.
        if (touching) {
            return;
        }
        this.waveDataList = waveDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives 2 rows (top and placeholder); n chunks give n + 2. For example, 3
        // chunks place top at 0, waves at 1 to 3 and the spacer at 4.
        if (waveDataList.size() == 0) {
            return 2;
        }
        return waveDataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (waveDataList.size() == 0) {
            return position == 0 ? TYPE_TOP : TYPE_NONE;
        } else {
            if (position == 0) {
                return TYPE_TOP;
            } else {
                // Position waveDataList.size() + 1 is the trailing spacer; every position between
                // it and 0 is a wave row.
                return position == waveDataList.size() + 1 ? TYPE_EMPTY : TYPE_WAVE;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaveViewHolder) {

            // Position p shows chunk p - 1; the check keeps that index within the list.
            if (position - 1 < waveDataList.size()) {
                ((WaveViewHolder) holder).waveView.setWaveData(waveDataList.get(position - 1).waveData);
            }
        } else if (holder instanceof VolumeViewHolder) {
            // With no data the icon stays closed, whatever volumeOpen holds.
            if (waveDataList.size() == 0) {
                ((VolumeViewHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume_un);
            } else {
                if (volumeOpen) {
                    ((VolumeViewHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume);
                } else {
                    ((VolumeViewHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume_un);
                }
            }

            ((VolumeViewHolder) holder).volumeButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touching = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            // The click reports the position captured at bind time, which is 0 for
                            // the top row, and is suppressed while the list is empty.
                            if (waveDataList.size() != 0) {
                                if (clickListener != null) {
                                    clickListener.onItemClick(v, position);
                                }
                            }
                            touching = false;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            touching = false;
                            break;
                    }
                    return false;
                }
            });
        } else if (holder instanceof NoneViewHolder) {

        } else if (holder instanceof EmptyViewHolder) {
            // nothing to do
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        // Half the display width; a 1080-pixel-wide display gives 540.
        int padding = Windows.getDisplay(viewGroup.getContext()).getWidth() / 2;
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_music_top, viewGroup, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            params.width = padding;
            view.setLayoutParams(params);
            holder = new VolumeViewHolder(view);
        } else if (viewType == TYPE_NONE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_music_none, viewGroup, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            // If timeToDistance returns 200 on that 1080-pixel display, the placeholder is 740
            // wide.
            params.width = (int) (ThumbnailUtils.timeToDistance(startTime) + padding);
            view.setLayoutParams(params);
            holder = new NoneViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            Logger.debug(TAG, "onCreateViewHolder: " + viewType + "创建了底部的view");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_empty, viewGroup, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            params.width = padding;
            view.setLayoutParams(params);
            holder = new EmptyViewHolder(view);
        } else {
            // Every remaining type, in practice TYPE_WAVE, uses the wave layout at its inflated
            // width.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_wave, viewGroup, false);
            holder = new WaveViewHolder(view);
        }
        return holder;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ContainerBinder.bind(itemView);
        }
    }

    public class WaveViewHolder extends RecyclerView.ViewHolder {
        public WaveView waveView;

        public WaveViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemMusicWaveBinding binding = ItemMusicWaveBinding.bind(itemView);

            waveView = binding.wave;
        }
    }

    public class NoneViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public NoneViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditMusicNoneBinding binding = ItemEditMusicNoneBinding.bind(itemView);

            this.label = binding.text;
        }
    }


    public class VolumeViewHolder extends RecyclerView.ViewHolder {
        public ImageButton volumeButton;

        public VolumeViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditMusicTopBinding binding = ItemEditMusicTopBinding.bind(itemView);

            this.volumeButton = binding.volume;
        }
    }
}
