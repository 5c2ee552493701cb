/*
 * Drives the music-track panel from the audio tracks held by VideoEditManager, switching view
 * parts between the track and empty states. The first track's getSpeed() value is treated as its
 * volume. refreshVolume stores that value in lastVolume, which toggleVolume later uses to unmute,
 * so toggleVolume restores a real level only after a refresh has run. clearMusic releases the
 * manager's audio, and finishEdit resets playback before reporting that the selection is done.
 */
package com.dorratec.editor.music;

import android.content.Context;

import app.util.Logger;
import app.videoedit2.ClipInfo;
import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.Windows;

import java.util.List;

public class MusicPresenter implements MusicContract.Presenter {
    public static final String TAG = "MusicPresenter";
    public MusicContract.View2 view;
    public VideoEditManager videoEditManager;
    public float lastVolume;

    public MusicPresenter(MusicContract.View2 view, VideoEditManager videoEditManager) {
        this.videoEditManager = videoEditManager;
        this.view = view;
    }

    @Override
    public void refreshVolume() {
        if (videoEditManager == null) return;
        List<ClipInfo> audios = videoEditManager.getAudioTracks();
        if (audios != null && audios.size() > 0) {
            view.resetVolumeView();
            view.showTrackList();
            view.hideEmptyView();
            // Only the first track is inspected, and a nonzero value counts as sound on.
            boolean isOpenAudioClip = videoEditManager.getAudioTracks().get(0).getSpeed() != 0;
            // Remembered for toggleVolume. If the refresh ran while muted, this is 0 and the
            // toggle falls back to 1.
            lastVolume = audios.get(0).getSpeed();
            view.setVolumeToggle(isOpenAudioClip);
            view.updateWaveform();
        } else {
            view.setVolumeEnabled(false);
            view.hideWaveform();
            view.hideVolumeBar();
            view.showEmptyState();
        }
    }

    @Override
    public boolean toggleVolume() {
        if (videoEditManager == null) return false;
        List<ClipInfo> audios = videoEditManager.getAudioTracks();
        if (audios != null && audios.size() > 0) {
            float oldVolume = audios.get(0).getSpeed();
            Logger.debug(TAG, "toggleMusicVolume: " + oldVolume + "," + lastVolume);
            float newVolume;
            // Unmuting restores lastVolume, or 1 if none was recorded; any nonzero level mutes to
            // 0. Example: lastVolume 0.6 turns 0 into 0.6, and 0.6 into 0. Muting does not update
            // lastVolume.
            if (oldVolume == 0) {
                newVolume = lastVolume;
                if (newVolume == 0) {
                    newVolume = 1;
                }
            } else {
                newVolume = 0f;
            }
            videoEditManager.setAudioVolume(newVolume);
            // The result is read back from the track after the set, so it reflects what the
            // manager actually applied.
            return videoEditManager.getAudioTracks().get(0).getSpeed() != 0;
        }
        return false;
    }

    @Override
    public void clearMusic() {
        if (videoEditManager != null) {
            videoEditManager.release3();
        }
        view.hideEmptyView();
        view.setVolumeEnabled(false);
        view.showEmptyState();
    }

    @Override
    public void scrollByWidth(Context context, int selectWidth) {
        // Caps the scroll at half the screen width. Example: on a 1080-pixel-wide screen the cap
        // is 540, so a selectWidth of 300 scrolls by -300 and 800 scrolls by -540.
        int screenWidth = Windows.getScreenSize(context).getWidth() / 2;
        if (selectWidth < screenWidth) {
            view.scrollBy(-selectWidth);
        } else {
            view.scrollBy(-screenWidth);
        }
    }

    @Override
    public void finishEdit() {
        view.setPlayback(0, 0, true);
        view.onSelectionDone();
    }
}
