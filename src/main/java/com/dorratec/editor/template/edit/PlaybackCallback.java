/*
 * Reacts to playback events from the editing engine by driving the owning TempEditActivity. When
 * the player is prepared, it hands the activity's templates to the view model and presenter,
 * selects the first item, and posts a ReadyRunnable to the preview container. It also schedules
 * hiding the loading view. A click pauses if playing and otherwise toggles playback, and clip or
 * whole-sequence ends stop playback, show the seek indicator and rewind. The remaining events are
 * accepted and ignored.
 */
package com.dorratec.editor.template.edit;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.dorratec.common.util.TimerUtils;
import com.dorratec.common.util.Windows;

import editing.PlaybackListener;

import sticker.StickerInfo;
import sticker.StickerInfoItem;

import app.util.Logger;

public class PlaybackCallback implements PlaybackListener {
    private static final String TAG = "TempEditActivity";
    public final TempEditActivity activity;

    public PlaybackCallback(TempEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        activity.editViewModel.setTemplates(activity.templates);
        activity.presenter1.bindTemplates(activity.templates);
        activity.presenter1.setTemplateId(activity.templateId);
        // Selects position 0 so the adapter starts at the first template.
        activity.onAdapterScroll(0);
        // Posting runs ReadyRunnable later on the UI thread rather than inside this callback.
        activity.previewContainer.post(new ReadyRunnable(this));
        // The null check means repeated onPrepared calls schedule the loading-view hide only once,
        // and the returned handle stays stored on the activity.
        if (activity.progressDialog == null) {
            activity.progressDialog = TimerUtils.schedule(1000L, () -> hideLoading());
        }
    }

    @Override
    public void onVideoClick() {
        Logger.info(TAG, "播放区域被点击:onVideoClick isPlay:" + activity.editViewModel.isPlaying() + " isSeek:" + activity.editViewModel.isSeeking());
        if (activity.editViewModel.isPlaying()) {
            activity.pausePreview();
        } else {
            activity.togglePlayback();
        }
    }

    @Override
    public void onVideoStart(int videoIndex) {
        Logger.info(TAG, "onVideoStart:" + videoIndex);
    }

    @Override
    public void onVideoEnd(int videoIndex) {
        Logger.info(TAG, "onVideoEnd:" + videoIndex);
        // A clip end rewinds only when the status is not ready: that clip is re-cued at offset 0
        // and the indicator is shown.
        if (!activity.editViewModel.getVideoStatus().isReady()) {
            activity.editViewModel.stop();
            activity.setIndicatorVisible(true);
            activity.seekTo(videoIndex, 0, true);
            activity.setCurrentIndex(videoIndex);

            // One second later the indicator is moved to its right-hand position.
            new Handler().postDelayed(this::updateMarginX, 1000);
        }
    }

    @Override
    public void onAllEnd() {
        Logger.info(TAG, "onVideoAllEnd");
        activity.editViewModel.stop();
        activity.setIndicatorVisible(true);
        // Rewinds to clip 0 at position 0, passing false where onVideoEnd passes true.
        activity.seekTo(0, 0, false);
    }

    @Override
    public void onGifChanged(boolean isGif) {

    }

    @Override
    public void onNeedShow(boolean needShowOnView) {
        activity.pausePreview();
    }

    @Override
    public void onOutputPath(String path) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBitmap(int tag, Bitmap bitmap) {

    }

    @Override
    public void onLabelSelected(int index) {

    }

    @Override
    public void onLabelInfo(StickerInfo labelInfo) {

    }

    @Override
    public void onStickerInfo(StickerInfoItem stickerInfo) {

    }

    @Override
    public void onPercent(float percent) {

    }

    @Override
    public void onDestroy() {

    }

    private void updateMarginX() {
        // For example, a 1080-pixel-wide screen with an offset of 80 places the indicator at x =
        // 1000.
        int width = Windows.getScreenSize(activity).getWidth() - TempEditActivity.PREVIEW_OFFSET;
        activity.seekIndicator.setTranslationX(width);
    }

    private void hideLoading() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
