/*
 * Adapter that shows each VideoFrames item through a VideoFramesView from the item_video_frames
 * layout. One ItemLayoutListener is kept on the adapter and handed to each view as it is bound;
 * setSizeChangedListener does not update views bound earlier.
 */
package ui.editor;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoFramesView;

import java.util.List;

import editor.binding.VideoFramesItemBinding;

import ui.widget.ItemLayoutListener;

import video.VideoFrames;

import y0.c_2;
import y0.f_2;

public class VideoFramesAdapter extends c_2<VideoFrames, VideoFramesAdapter.VideoFramesHolder> {
    public ItemLayoutListener sizeChangedListener;

    public VideoFramesAdapter(@Nullable List<VideoFrames> data) {
        super(R.layout.item_video_frames, data);
    }

    public void setSizeChangedListener(ItemLayoutListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    @Override
    public void C(VideoFramesHolder helper, VideoFrames item) {
        // The listener is passed on as is and is null if never set.
        helper.videoFrames.setOnSizeChangedListener(sizeChangedListener);
        helper.videoFrames.setVideo(item);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter, unlike FrameAdapter's
     * static holder.
     */
    public class VideoFramesHolder extends f_2 {
        public VideoFramesView videoFrames;

        public VideoFramesHolder(View view) {
            super(view);
            videoFrames = VideoFramesItemBinding.bind(view).videoFrame;
        }
    }
}
