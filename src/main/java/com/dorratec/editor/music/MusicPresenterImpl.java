/*
 * Decides the music screen's state from the edit data's audio tracks and sends it to a MusicView.
 * The first track's getSpeed value is the music level this class reads, compares with zero and
 * writes back through setAudioVolume. refreshView chooses between showing the wave with replace
 * and edit buttons or the empty tip; toggleMusicVolume switches that level between zero and a
 * remembered value; stopMusic and resetMusic remove the tracks or rewind.
 */
package com.dorratec.editor.music;

import android.content.Context;

import com.dorratec.common.util.Windows;
import app.util.Logger;
import app.videoeditor.MediaSource;
import app.videoeditor.VideoEditManager;

import java.util.List;

public class MusicPresenterImpl implements MusicContract.MusicPresenter {
    public static final String TAG = "MusicPresenter";
    public VideoEditManager videoEditManager;
    public MusicContract.MusicView musicView;
    /**
     * Level of the first track as of the last refreshView; toggleMusicVolume restores it when
     * unmuting.
     */
    public float lastVolume;

    public MusicPresenterImpl(
        MusicContract.MusicView view,
        VideoEditManager videoEditData
    ) {
        videoEditManager = videoEditData;
        musicView = view;
    }

    /**
     * A null manager leaves the view unchanged. With tracks, the wave is cleared before
     * refreshMusicEditor so stale bars are not shown while the new data loads.
     */
    @Override
    public void refreshView() {
        // 判断音频音量
        if (videoEditManager == null) {
            return;
        }
        List<MediaSource> audioTracks = videoEditManager.getAudioTrackList();
        if (audioTracks != null && audioTracks.size() > 0) {
            musicView.showReplaceButton();
            musicView.showEditButton();
            musicView.clearWave();
            // 重新加载波形图
            boolean isVolUp = videoEditManager.getAudioTrackList().get(0).getSpeed() != 0f;
            lastVolume = audioTracks.get(0).getSpeed();
            musicView.setWaveVolumeOpen(isVolUp);
            musicView.refreshMusicEditor();
        } else {
            musicView.setVolumeSelected(false);
            musicView.hideReplaceButton();
            musicView.hideEditButton();
            musicView.showTipView();
        }
    }

    @Override
    public boolean toggleMusicVolume() {
        if (videoEditManager != null) {
            List<MediaSource> audioTracks = videoEditManager.getAudioTrackList();
            if (audioTracks != null && audioTracks.size() > 0) {
                float vol = audioTracks.get(0).getSpeed();
                Logger.debug(TAG,"toggleMusicVolume: " + vol + "," + lastVolume);
                // Muting writes 0; unmuting writes lastVolume, or 1 when that is also 0. For
                // example 0.6 becomes 0, and the next toggle writes 0.6 back if refreshView had
                // stored 0.6.
                if (vol == 0) {
                    vol = lastVolume;
                    if (vol == 0) {
                        vol = 1f;
                    }
                } else {
                    vol = 0f;
                }
                // 设置音量
                videoEditManager.setAudioVolume(vol);
                // The result is read back from the track after writing, so the view shows the
                // stored state; it is false whenever there is no manager or no track.
                return videoEditManager.getAudioTrackList().get(0).getSpeed() != 0;
            }
        }
        return false;
    }

    @Override
    public void stopMusic() {
        if (videoEditManager != null) {
            videoEditManager.resetAudioTracks();
        }
        // The view is cleared and reset to the empty tip even when there is no manager.
        musicView.clearWave();
        musicView.setVolumeSelected(false);
        musicView.showTipView();
    }

    @Override
    public void scrollToPosition(Context context,int scrollOffset) {
        // Uses the same half-screen limit as MusicFragment's scroll handler: width 1080 caps the
        // tip at -540, and an offset of 300 gives -300.
        int startLineOffset = Windows.getScreenSize(context).getWidth() / 2;
        if (scrollOffset < startLineOffset) {
            musicView.moveTip(-scrollOffset);
        } else {
            musicView.moveTip(-startLineOffset);
        }
    }

    /**
     * Seeks to clip 0 at time 0 with isSeek true, then scrolls the thumbnail strip back to its
     * first frame.
     */
    @Override
    public void resetMusic() {
        // 将位置切换至 0
       musicView.onVideoSeek(0, 0L, true);
       // 重置视频的显示位置
       musicView.resetVideoPosition();
    }
}
