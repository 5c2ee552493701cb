/*
 * Binds a list of VideoFrame items to rows of the item_video_frames layout. Each bind gives the
 * row's VideoFramesView the adapter's current size-change listener and then its video. The
 * listener is read at bind time, so changing it only affects rows bound afterwards.
 */
package app.editor.timeline;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.editor.R;
import com.dorratec.editor.home.VideoFramesView;

import app.editor.VideoFrame;
import listener.SizeChangedListener;
import binding.VideoFramesBinder;

import java.util.List;

public class VideoFramesAdapter extends BaseQuickAdapter<VideoFrame, VideoFramesAdapter.VideoFrameHolder> {

    public SizeChangedListener sizeChangedListener;

    public VideoFramesAdapter(@Nullable List<VideoFrame> data) {
        super(R.layout.item_video_frames, data);
    }

    @Override
    public void convert(VideoFrameHolder helper, VideoFrame item) {
        // Set on every bind, so recycled views always carry the adapter's latest listener.
        helper.videoFramesView.setOnSizeChangedListener(sizeChangedListener);
        helper.videoFramesView.setVideo(item);
    }

    public void setSizeChangedListener(SizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class VideoFrameHolder extends BaseViewHolder {

        public VideoFramesView videoFramesView;

        public VideoFrameHolder(View itemView) {
            super(itemView);
            videoFramesView = VideoFramesBinder.bind(itemView).videoFramesView;
        }
    }
}
