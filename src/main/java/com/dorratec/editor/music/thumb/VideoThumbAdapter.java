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

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import app.adapter.OnItemClickListener;

import video.VideoBitmap;

import binding.ContainerBinder;
import binding.FrameBinder;
import editor.binding.VideoVolumeTopBinding;

import app.util.Logger;

/**
 * Item layout is: position 0 is the volume header, 1..n are the bitmaps, and n+1 is an empty
 * footer. The header and footer are each half a screen wide, which lets the first and last
 * thumbnails reach the screen centre.
 */
public class VideoThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TOP = 1;
    public static final int TYPE_FRAME = 2;
    public static final int TYPE_EMPTY = 3;
    public static final String TAG = "CustomerMusicVideoAdapt";
    public boolean globalVolumeOpen = true;
    public List<VideoBitmap> videoBitmaps;
    public Drawable volumeIcon;
    public Drawable mutedVolumeIcon;

    public OnItemClickListener itemClickListener;
    public OnVolumeClickListener volumeClickListener;

    public VideoThumbAdapter(List<VideoBitmap> videoBitmaps, Context mContext) {
        super();
        this.videoBitmaps = videoBitmaps;
        volumeIcon = ResourceUtil.getDrawable(mContext, R.drawable.ic_edit_music_video_volume);
        mutedVolumeIcon = mContext.getResources().getDrawable(R.drawable.ic_edit_music_video_volume_un, null);
    }

    public void setGlobalVolumeOpen(boolean globalVolumeOpen) {
        this.globalVolumeOpen = globalVolumeOpen;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        this.itemClickListener = (listener);
    }

    public void setOnVolumeClickListener(OnVolumeClickListener listener) {
        this.volumeClickListener = (listener);
    }

    @Override
    public int getItemCount() {
        // A null list gives no items at all, not even the header and footer. An empty list gives
        // 2.
        return videoBitmaps == null ? 0 : videoBitmaps.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == videoBitmaps.size() + 1) {
            return TYPE_EMPTY;
        }
        return TYPE_FRAME;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VolumeViewHolder) {
            VolumeViewHolder volumeHolder = (VolumeViewHolder) holder;
            volumeHolder.container.setGravity(Gravity.END);


            // setGlobalVolumeOpen rebinds every item, so the header icon is refreshed here.
            volumeHolder.volumeButton.setImageDrawable(globalVolumeOpen ? volumeIcon : mutedVolumeIcon);
            Logger.debug(TAG, "onBindViewHolder: ");
            volumeHolder.volumeButton.setOnClickListener(v -> {
                if (volumeClickListener != null) {
                    // Reports the state before the click. The receiver decides what the new state
                    // is.
                    volumeClickListener.onVolumeClick(v, globalVolumeOpen);
                }
            });
        } else if (holder instanceof FrameViewHolder) {
            FrameViewHolder frameHolder = (FrameViewHolder) holder;
            // Frame positions are reported as bitmap indices, meaning adapter position minus the
            // header.
            frameHolder.frameView.setVideoBitmap(videoBitmaps.get(position - 1));
            frameHolder.frameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position - 1);
                    }
                }
            });
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Half the screen width, used only for the header and footer spacers.
        int visibleWidth = Windows.getScreenSize(parent.getContext()).getWidth() / 2;
        if (TYPE_TOP == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_video_volume_top, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = visibleWidth;
            view.setLayoutParams(params);
            return new VolumeViewHolder(view);
        } else if (TYPE_EMPTY == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_empty, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = visibleWidth;
            view.setLayoutParams(params);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
            return new FrameViewHolder(view);
        }

    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {

        public FrameView frameView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameView = FrameBinder.bind(itemView).frameView;
        }

    }

    public class VolumeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public ImageButton volumeButton;

        public VolumeViewHolder(View itemView) {
            super(itemView);
            VideoVolumeTopBinding binding = VideoVolumeTopBinding.bind(itemView);

            container = binding.mediaTop;

            volumeButton = binding.volumeButton;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ContainerBinder.bind(itemView);
        }
    }

    /**
     * open is the adapter's volume state at the moment of the click, not a toggled value.
     */
    public interface OnVolumeClickListener {

        public void onVolumeClick(View v, boolean open);
    }

}
