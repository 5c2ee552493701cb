/*
 * Fills a RecyclerView for music editing: a volume button cell comes first, then one cell per
 * WaveData chunk that draws its waveform, then a trailing empty cell. With no data it shows the
 * volume cell followed by a placeholder sized from the duration. setWaveData replaces the list and
 * rebinds every cell unless the volume button is being held. Releasing that button while data
 * exists reports position 0 to clickListener.
 */
package app.music.edit;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.music.edit.WaveView;

import java.util.List;

import app.adapter.OnItemClickListener;
import app.editor.util.MediaUtils;
import app.muxer.Logger;
import editor.binding.ItemEditMusicTopBinding;
import editor.binding.ItemMusicWaveBinding;
import editor.binding.MusicNoneBinding;
import editor.binding.VideoEmptyBinding;

public class WaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_WAVE = 1;
    public static final int TYPE_NONE = 2;

    public static final int TYPE_BOTTOM = 3;

    public static final String TAG = "MusicWaveAdapter";

    /**
     * Chooses the volume icon in cell 0.
     */
    public boolean volumeOpen;

    // 是否触摸 打开音量按钮
    public boolean touching = false;

    // 波形数据
    public List<WaveData> waveData;

    /**
     * Only position 0 is refreshed, because that cell is the only one that reads volumeOpen.
     */
    public void setVolumeOpen(boolean volumeOpen) {
        this.volumeOpen = volumeOpen;
        notifyItemChanged(0);
    }

    // 持续时间
    public long duration;

    /**
     * duration only sizes the placeholder cell shown when the list is empty.
     */
    public WaveAdapter(List<WaveData> wabes, long duration) {
        this.waveData = wabes;
        this.duration = duration;
    }

    public void setWaveData(List<WaveData> waveData) {
        // An update that arrives while the volume button is held is dropped, not queued, and the
        // old list stays in place.
        if (touching) return;
        this.waveData = waveData;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // With empty data, position 0 is the top cell and position 1 the placeholder. With 3
        // chunks, position 0 is the top cell, positions 1 to 3 are wave cells and 4 is the bottom
        // cell.
        if (waveData.size() == 0) {

            if (position == 0) {
                return TYPE_TOP;
            } else {
                return TYPE_NONE;
            }
        } else {
            if (position == 0) {
                return TYPE_TOP;
            } else if (position == waveData.size() + 1) {
                return TYPE_BOTTOM;
            } else {
                return TYPE_WAVE;
            }
        }


    }

    @Override
    public int getItemCount() {
        // Data cells plus the top and bottom cells, or the top cell plus the placeholder when
        // empty; for example, 3 chunks give 5 items and none give 2.
        return waveData.size() != 0 ? waveData.size() + 1 + 1 : 2;
    }


    public OnItemClickListener<Integer> clickListener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Half the screen width, used for the top and bottom cells and as the base width of the
        // placeholder.
        int width = Windows.getScreenSize(parent.getContext()).getWidth() / 2;
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_top, parent, false);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
            holder = new VolumeHolder(view);
        } else if (viewType == TYPE_NONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_none, parent, false);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The placeholder spans half the screen plus the distance that
            // MediaUtils.timeToDistance returns for the duration.
            layoutParams.width = (int) (width + MediaUtils.timeToDistance(duration));
            view.setLayoutParams(layoutParams);
            holder = new NoneHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            Logger.log(TAG, "onCreateViewHolder: " + viewType + "创建了底部的view");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
            holder = new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_wave, parent, false);
            holder = new WaveHolder(view);
        }
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WaveHolder) {
            // Wave cells start at position 1, so index position - 1 starts at 0; a position past
            // the list leaves the cell's previous waveform in place.
            if (position - 1 < waveData.size()) {
                byte[] data = waveData.get(position - 1).waveData;
                ((WaveHolder) holder).waveView.setWaveData(data);
            }
        } else if (holder instanceof VolumeHolder) {
            // With no data the muted icon shows whatever volumeOpen holds.
            if (waveData.size() == 0) {
                ((VolumeHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume_un);
            } else {
                if (volumeOpen) {
                    ((VolumeHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume);
                } else {
                    ((VolumeHolder) holder).volumeButton.setImageResource(R.drawable.ic_edit_music_volume_un);
                }
            }
            ((VolumeHolder) holder).volumeButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // While true, setWaveData ignores updates. ACTION_UP or ACTION_CANCEL
                            // sets it back to false.
                            touching = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            if (waveData.size() != 0) {
                                if (clickListener != null) {
                                    // position was captured at bind time and is always 0, because
                                    // only the top cell uses VolumeHolder.
                                    clickListener.onItemClick(v, position);
                                }
                            }
                            touching = false;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            touching = false;
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the button's own press and
                    // click handling still runs.
                    return false;
                }
            });
        } else if (holder instanceof NoneHolder) {

        } else if (holder instanceof EmptyHolder) {

        }

    }

    /**
     * Cell 0, holding the volume button.
     */
    public class VolumeHolder extends RecyclerView.ViewHolder {

        public ImageButton volumeButton;

        public VolumeHolder(@NonNull View itemView) {
            super(itemView);
            volumeButton = ItemEditMusicTopBinding.bind(itemView).imgVolume;
        }
    }

    /**
     * Placeholder cell, used only when there is no wave data.
     */
    public class NoneHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public NoneHolder(@NonNull View itemView) {
            super(itemView);
            textView = MusicNoneBinding.bind(itemView).addMusicText;
        }
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
            VideoEmptyBinding.bind(itemView);
        }
    }


    /**
     * One cell per WaveData entry; it hands the entry's byte array to WaveView.
     */
    public class WaveHolder extends RecyclerView.ViewHolder {

        public WaveView waveView;

        public WaveHolder(@NonNull View itemView) {
            super(itemView);
            waveView = ItemMusicWaveBinding.bind(itemView).wave;
        }
    }

    /**
     * The listener receives volume button releases, and only while wave data is present.
     */
    public void setClickListener(OnItemClickListener<Integer> onClickItemListener) {
        this.clickListener = onClickItemListener;
    }
}
