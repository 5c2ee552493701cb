/*
 * Drives cover selection for one video URI. start checks the video, then builds a strip of frames
 * spaced one step apart and hands them to the view. Each scroll event maps the offset to a time
 * and shows a thumbnail preview for it. A scroll idle shows the formatted time and extracts a full
 * bitmap at that time on a background executor. The bitmap is stored in cover, which getCover
 * returns to the view on confirm.
 */
package com.dorratec.editor.compose;

import app.muxer.ImageLoader;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dorratec.common.util.AppExecutors;

import app.util.MediaInfoUtils;
import app.util.TimeFormatter;

import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;

import appcontext.AppContextHolder;

import video.VideoBitmap;
import app.editor.VideoFrame;

public class ChooseCoverPresenter implements ChooseCoverContract.Presenter {
    public static final String TAG = "ChooseCoverPresenter";
    public static final int DEFAULT_FRAME_COUNT = EditorConstants.TRACK_HEIGHT;
    public Uri videoUri;
    public ChooseCoverContract.ChooseCoverView view;
    public Bitmap cover;


    public ChooseCoverPresenter(ChooseCoverContract.ChooseCoverView view, Uri videoUri) {
        this.view = view;
        this.videoUri = videoUri;
    }


    @Override
    public void start() {
        // 避免对无效的视频文件做操作
        if (MediaInfoUtils.getDuration(videoUri) == 0 || !MediaInfoUtils.isValid(videoUri)) {
            return;
        }
        VideoFrame videoFrames = buildFrames();
        view.showVideoFrames(videoFrames);
    }

    @Override
    public void onScrolled(int scrollOffset, int dx) {
        // Cheap preview path: it only wraps the URI and time for the view's thumbnail loader and
        // extracts no bitmap.
        long time = ThumbnailUtils.distanceToTime(scrollOffset);
        showCoverAt(time);
    }

    @Override
    public void onScrollIdle(int scrollOffset) {
        long startTime = ThumbnailUtils.distanceToTime(scrollOffset);
        // Shows the loading dialog before extraction starts. The background task hides it after
        // assigning cover.
        view.showSelectedTime(TimeFormatter.convert(startTime, 1) + "s");
        view.showLoading();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, and cover is written from there. getCover returns null
                // until the first extraction completes.
                cover = ImageLoader.extractFrame(AppContextHolder.getInstance().getContext(), videoUri, startTime, 720, 1080);
                view.hideLoading();
            }
        };
        AppExecutors.getInstance().getBackgroundExecutor().execute(runnable);
    }

    public final int getFrameCount() {
        // 计算视频中帧的个数, 如果是 1.xs, 就加一帧
        return (int) Math.ceil(TimeFormatter.convert(MediaInfoUtils.getDuration(videoUri), 6));
    }

    public final void showCoverAt(long startTime) {
        VideoBitmap covers = new VideoBitmap(videoUri, startTime);
        view.showCoverFrame(covers);
    }

    @Override
    public Bitmap getCover() {
        return cover;
    }

    public final VideoFrame buildFrames() {
        int frameCount = getFrameCount();
        VideoFrame videoFrame = new VideoFrame();
        // Frame i is placed at 1000000 × i. With 3 frames the times are 0, 1000000 and 2000000.
        for (long i = 0; i < frameCount; i++) {
            videoFrame.frames.add(new VideoBitmap(videoUri, 1000000L * i));
        }
        return videoFrame;
    }



}
