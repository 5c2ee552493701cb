/*
 * Maps the strip's scroll offset to a clip index and an in-clip time, and decides whether a cut is
 * allowed there. It also handles tap selection and deletion. Every effect goes back through the
 * view interface. onVideoSelected stores selectedIndex, which deleteVideo later consumes and
 * resets to -1.
 */
package com.dorratec.editor.clip.clip;

import java.util.List;

import app.util.TimeFormatter;

import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;

import app.editor.VideoFrame;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;

import app.muxer.Logger;

public class ClipVideoPresenter implements ClipVideoContract.ClipPresenter {

    public ClipVideoContract.ClipView view;

    public VideoEditManager videoEditManager;
    public static final String TAG = "ClipVideoPresenter";

    public ClipVideoPresenter(ClipVideoContract.ClipView v, VideoEditManager editManager) {
        this.view = v;
        this.videoEditManager = editManager;
    }

    @Override
    public void deleteVideo(int scrollX) {
        Logger.log(TAG, "deleteVideo: " + scrollX);
        view.pausePlayback();
        if (view.getSelectedIndex() != -1) {
            if (view.getVideoFrames().size() > 1) {
                int indexTo = view.getSelectedIndex();
                if (view.getSelectedIndex() == view.getVideoFrames().size() - 1) {
                    indexTo = view.getSelectedIndex() - 1;
                }
                view.scrollToVideo(indexTo);
                view.selectVideo(view.getSelectedIndex());
                // Runs after the removal, so the seek and position use the shortened clip list.
                view.seekToVideo(indexTo, 0, true);
                view.markChanged();
                view.updateTotalTime();
                view.setEditIndex(indexTo);
                view.syncSelection();
                // Clears the selection so a second delete tap does nothing until a clip is
                // selected again.
                view.setSelectedIndex(-1);
                view.resetMedia();
                view.setSelectButton(false);
            }
        }
    }

    @Override
    public void updateDurations(int scrollX) {
        for (int i = 0; i < videoEditManager.getClips().size(); i++) {
            VideoClip videoClip = videoEditManager.getClips().get(i);
            long duration = videoClip.getTrimOut() - videoClip.getTrimIn();
            TimeFormatter.toSeconds(duration, 6);
            int trackHeight = EditorConstants.TRACK_HEIGHT;
        }
    }

    /**
     * 检测当前删减的位置是否可以剪切
     */
    @Override
    public void checkCutPosition(int scrollX, List<VideoFrame> videoFrame) {
        // Accumulates each clip's end in pixels (seconds × TRACK_HEIGHT) and sets the index to i+1
        // every time scrollX is past a clip's end. With clips ending at 2×TRACK_HEIGHT and
        // 5×TRACK_HEIGHT, a scrollX of 3×TRACK_HEIGHT passes only the first, giving index 1. The
        // index is only raised here; otherwise the value from earlier calls stays.
        float count = 0;
        int index = 0;
        //从时间戳 转换回 位置信息
        for (int i = 0; i < videoFrame.size(); i++) {
            VideoFrame frame = videoFrame.get(i);
            long duration = frame.getDuration();
            count += TimeFormatter.toSeconds(duration, 1) * EditorConstants.TRACK_HEIGHT;

            if (scrollX > count) {
                view.setCurrentIndex(i + 1);
            }
        }
        // Reads the first frame unconditionally, so an empty list throws
        // IndexOutOfBoundsException.
        long startTime = videoFrame.get(0).getStartTime();
        float clipHeightStart = (TimeFormatter.toSeconds(videoFrame.get(0).getDurationCropStart(), 1) - TimeFormatter.toSeconds(startTime, 1)) * EditorConstants.TRACK_HEIGHT;
        // Before the first clip's crop-start offset, the index falls back to 0.
        if (clipHeightStart > scrollX) {
            view.setCurrentIndex(index);
        }
        float distance = 0;
        // Measures the pixel width of the clips before the current one using ThumbnailUtils rather
        // than TRACK_HEIGHT. Subtracting it from scrollX gives the time inside the current clip.
        for (int i = 0; i < view.getIndex(); i++) {
            VideoFrame videoClip = videoFrame.get(i);
            distance += ThumbnailUtils.timeToDistance(videoClip.getDuration());
        }
        Logger.log(TAG, "isCanCut: " + scrollX + "," + distance);
        double timeStamp = ThumbnailUtils.distanceToTime(scrollX - distance);
        // Beyond the last clip nothing is cut-checked, and the timestamp and buttons keep their
        // previous state.
        if (view.getIndex() >= videoFrame.size()) return;
        Logger.log(TAG, "isCanCut: " + view.getIndex() + "," + (long) timeStamp);
        boolean b = videoEditManager.canCutClip(view.getIndex(), (long)timeStamp);
        view.setTimestamp((long) timeStamp);
        // The pause (cut) button appears only when the editor allows a cut at this point and no
        // edit is in progress.
        if (b && !view.isEditing()) {
            view.showPauseButton();
        } else {
            view.showPlayButton();
        }
    }


    @Override
    public void onVideoSelected(int position) {
        // Stops playback and the play timer before changing the selection.
        view.pausePlayback();
        view.resetFrames();

        // With several clips, selecting the last one sets the edit index to the clip before it.
        if (position == view.getVideoFrames().size() - 1 && view.getVideoFrames().size() > 1){   //选中最后一个视频
            view.setEditIndex(position - 1);
        }else{
            view.setEditIndex(position);
        }

        if (view.getVideoFrames().size() > 1 && position >= 0) {
            view.setSelectButton(true);
            view.setSelectedIndex(position);
        } else if (view.getVideoFrames().size() == 1) {  //只有一个item也能点击选择
            view.setSelectedIndex(position);
        } else {
            view.setSelectButton(false);
            view.setSelectedIndex(-1);
        }
    }


}
