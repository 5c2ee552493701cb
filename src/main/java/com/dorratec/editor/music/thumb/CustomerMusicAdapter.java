/*
 * Feeds a RecyclerView with three kinds of cells: one header cell with a volume button, one cell
 * per VideoBitmap frame, and one blank trailing cell. The header takes adapter position 0, so a
 * frame at adapter position p shows list index p - 1 and reports that index on click. The volume
 * icon follows globalVolumeOpen. setGlobalVolume stores the flag and rebinds the cells. A tap on
 * the button passes the current flag to the volume listener and does not flip it.
 */
package com.dorratec.editor.music.thumb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.muxer.Logger;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import databinding.ItemEditMusicVideoVolumeTopBinding;
import editor.binding.ItemFrameBinding;
import databinding.ItemVideoEmptyBinding;

import java.util.List;

import ui.widget.ItemClickListener;

import video.VideoBitmap;

public class CustomerMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOP = 1;
    public static final int TYPE_FRAME = 2;
    public static final int TYPE_EMPTY = 3;
    public static final String TAG = "CustomerMusicVideoAdapt";
    public ItemClickListener onItemClickListener;
    public OnVolumeClickListener onVolumeClickListener;
    /**
     * Starts true, so the header shows the volume-on icon until setGlobalVolume is called.
     */
    public boolean globalVolumeOpen = true;
    /**
     * Kept by reference from the constructor; getItemCount and getItemViewType read its size on
     * each call.
     */
    public List<VideoBitmap> videoBitmaps;
    public Drawable volumeOnDrawable;
    public Drawable volumeOffDrawable;

    public CustomerMusicAdapter(List<VideoBitmap> videoBitmaps, Context mContext) {
        this.videoBitmaps = videoBitmaps;
        // Both icons are loaded once here, so binding only picks one of the two.
        volumeOnDrawable = ResourceUtils.getDrawable(mContext, R.drawable.ic_edit_music_video_volume);
        volumeOffDrawable = ResourceUtils.getDrawable(mContext, R.drawable.ic_edit_music_video_volume_un);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Half the screen width, for example 540 px on a 1080 px wide screen; only the header and
        // trailing cells get this width, and frame cells keep their layout's width.
        int itemWidth = Windows.getScreenSize(parent.getContext()).getWidth() / 2;
        if (TYPE_TOP == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_video_volume_top, parent, false);
            // The cast relies on the view being inflated against the RecyclerView parent;
            // attachToRoot false leaves adding the view to the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            itemView.setLayoutParams(layoutParams);
            return new TopViewHolder(itemView);
        } else if (TYPE_EMPTY == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            itemView.setLayoutParams(layoutParams);
            return new EmptyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(itemView);
        }
    }


    public void setGlobalVolume(boolean globalVolumeOpen) {
        this.globalVolumeOpen = globalVolumeOpen;
        // Rebinds every cell, though only the header reads this flag.
        notifyDataSetChanged();
    }


    public void setOnVolumeClickListener(OnVolumeClickListener OnVolumeClickListener) {
        this.onVolumeClickListener = OnVolumeClickListener;
    }

    /**
     * Sends the state at the time of the tap, not a toggled one; the icon changes only when
     * setGlobalVolume is called afterwards.
     */
    private void notifyVolumeClick(View view) {
        if (onVolumeClickListener != null) {
            onVolumeClickListener.onVolumeClick(view, globalVolumeOpen);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // END gravity places the header's content at the trailing edge of the cell.
            topViewHolder.container.setGravity(Gravity.END);
            topViewHolder.volumeButton.setImageDrawable(globalVolumeOpen ? volumeOnDrawable : volumeOffDrawable);
            Logger.log(TAG, "onBindViewHolder: ");
            // A new listener is set on each bind; it reads globalVolumeOpen when clicked, not when
            // bound.
            topViewHolder.volumeButton.setOnClickListener(view -> {
                notifyVolumeClick(view);
            });


        } else if (holder instanceof FrameViewHolder) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            // Adapter position 1 maps to index 0; position 0 is always the header, so a frame
            // never binds with index -1.
            frameViewHolder.frameView.setVideoBitmap(videoBitmaps.get(position - 1));
            frameViewHolder.frameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is captured at bind time and is reported as a list index,
                        // not as an adapter position.
                        onItemClickListener.onItemClick(view, position - 1);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Header plus frames plus trailing blank, so 3 bitmaps give 5 items. A null list gives 0
        // items, but an empty list still gives the header and the trailer.
        return videoBitmaps == null ? 0 : videoBitmaps.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        // With 3 bitmaps, position 4 is the trailing blank and positions 1 to 3 are frames.
        if (position == (videoBitmaps.size() + 1)) {
            return TYPE_EMPTY;
        }
        return TYPE_FRAME;
    }

    public interface OnVolumeClickListener {
        /**
         * open is the globalVolumeOpen value when the button was tapped.
         */
        void onVolumeClick(View view, boolean open);

    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageButton volumeButton;

        public TopViewHolder(View itemView) {
            super(itemView);
            ItemEditMusicVideoVolumeTopBinding binding = ItemEditMusicVideoVolumeTopBinding.bind(itemView);
            container = binding.mediaTop;
            volumeButton = binding.volumeButton;

        }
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
            // The binding result is discarded, so this holder keeps no view references.
            ItemVideoEmptyBinding.bind(itemView);

        }
    }
}
