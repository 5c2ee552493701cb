/*
 * Drives the music edit screen from the first audio track of the VideoEditManager. It pushes that
 * track's volume, times and clip range to the view, and plays the track with an Android
 * MediaPlayer started at the clip start. Time values are divided by 1000 for MediaPlayer
 * milliseconds and by 1,000,000 before display formatting. Volume changes go to the manager and to
 * any live player. Toggling takes its play state from the view, while isPlaying reports the player
 * itself.
 */
package com.dorratec.editor.music.edit;

import android.media.MediaPlayer;

import app.util.FileUtil;
import app.videoeditor.MediaSource;
import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.editor.music.MusicModel;

import java.io.IOException;
import java.util.List;

public class EditMusicPresenter implements EditMusicContract.Presenter {
    private static final String TAG = "EditMusicPresenter";
    private EditMusicContract.View2 view;
    private VideoEditManager editManager;
    /**
     * Null until the first play. stopPlayer clears it only while it is playing; releasePlayer
     * clears it whenever it is set.
     */
    private MediaPlayer mediaPlayer;

    public EditMusicPresenter(EditMusicContract.View2 view, VideoEditManager manager) {
        this.view = view;
        this.editManager = manager;
    }

    @Override
    public void setVoice(int volume) {
        // Percent to fraction: 75 becomes 0.75, given to the manager for the edit and to a live
        // player for preview.
        float vol = (float) volume / 100;
        editManager.setAudioVolume(vol);
        view.showVoiceText(String.valueOf(volume));
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(vol, vol);
        }
    }

    @Override
    public void releasePlayer() {
        // Does nothing when no player exists; otherwise it stops, frees and clears the player
        // whether it is playing or paused.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public float getInitialVolume() {
        List<MediaSource> infos = editManager.getAudioTrackList();
        // With no audio track, the starting volume is 0.
        if (infos == null || infos.isEmpty()) {
            return 0;
        }
        // The first track's speed value is the one used as volume throughout, also in init and
        // startPlayer.
        return infos.get(0).getSpeed();
    }

    @Override
    public void togglePlay(MusicModel model) {
        if (editManager != null) {
            List<MediaSource> audioInfos = editManager.getAudioTrackList();
            if (audioInfos != null && audioInfos.size() > 0) {
                // Start or pause is chosen from the view's button state, not from the player.
                if (!view.isPlaying()) {
                    // Starting again after a pause does not resume: startPlayer always builds a
                    // new player at the model's start.
                    startPlayer(audioInfos.get(0), model);
                    // startPlayer leaves the player null when opening the source throws
                    // IOException, so the UI stays in the stopped state.
                    if (mediaPlayer == null) {
                        return;
                    }
                    view.setPlayingState(true);
                    view.refreshWaveData();
                    view.onWaveUpdated();
                } else {
                    view.onPlaybackStopped();
                    pausePlayer();
                    view.setPlayingState(false);
                }
            }
        }
    }

    private void startPlayer(MediaSource audioInfo, MusicModel model) {
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            // A non-empty file at the path is opened directly; otherwise the source's file
            // descriptor with its offset and length is used.
            if (FileUtil.isNonEmptyFile(audioInfo.getPath())) {
                mediaPlayer.setDataSource(audioInfo.getPath());
            } else {
                mediaPlayer.setDataSource(audioInfo.getDescriptor().getFileDescriptor(),
                        audioInfo.getDescriptor().getStartOffset(),
                        audioInfo.getDescriptor().getLength());
            }
            // prepare is synchronous, so seek and start can follow at once.
            mediaPlayer.prepare();
            // Divided by 1000 for seekTo, which takes milliseconds: a start of 12,500,000 seeks to
            // 12500. With no model, the track's getDuration value is used instead.
            int seekTime = (int) (model == null ? audioInfo.getDuration() / 1000 : model.getStartDuration() / 1000);
            mediaPlayer.seekTo(seekTime);
            mediaPlayer.setVolume(audioInfo.getSpeed(), audioInfo.getSpeed());
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the new player is freed and left null, which togglePlay checks.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void seekTo(MusicModel music) {
        if (music != null) {
            // Divided by 1,000,000 before formatting, e.g. 12,500,000 becomes 12.
            String crop = TimeUtil.formatTime(music.getStartDuration() / 1000 / 1000);
            String total = TimeUtil.formatTime(music.getDuration() / 1000 / 1000);
            view.showCropTime(crop, total);
            // Writes the clip range into the edit manager, then moves any existing player, playing
            // or paused, to the new start.
            editManager.setAudioRange(music.getStartDuration(), music.getEndDuration());
            if (mediaPlayer != null) {
                mediaPlayer.seekTo((int) (music.getStartDuration() / 1000));
            }
        }
    }

    @Override
    public void updateCropTime(MusicModel music) {
        // Like seekTo but display only: the edit manager and the player are left unchanged.
        if (music == null) {
            return;
        }
        String crop = TimeUtil.formatTime(music.getStartDuration() / 1000 / 1000);
        String total = TimeUtil.formatTime(music.getDuration() / 1000 / 1000);
        view.showCropTime(crop, total);
    }

    @Override
    public void stopPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the player's real state, unlike View2.isPlaying, which reads the button.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void init() {
        if (editManager != null) {
            List<MediaSource> audioInfos = editManager.getAudioTrackList();
            // Nothing is shown when the manager is null or has no tracks.
            if (audioInfos != null && audioInfos.size() > 0) {
                view.showVoiceVolume(audioInfos.get(0).getSpeed());
                view.showVoiceText(String.valueOf((int) (audioInfos.get(0).getSpeed() * 100)));
                // Calls back into the fragment's view model, which must already be set.
                view.updateFromViewModel();
                view.showTotalTime(audioInfos.get(0).getTrimEnd());
                view.setDragViewVisible(true);
                // The model's start comes from the track's getDuration, its duration from
                // getTrimEnd and its end from getEndTime.
                MusicModel musicModel = new MusicModel();
                musicModel.setStartDuration(audioInfos.get(0).getDuration());
                musicModel.setDuration(audioInfos.get(0).getTrimEnd());
                musicModel.setEndDuration(audioInfos.get(0).getEndTime());
                String crop = TimeUtil.formatTime(musicModel.getStartDuration() / 1000 / 1000);
                String total = TimeUtil.formatTime(musicModel.getDuration() / 1000 / 1000);
                view.showCropTime(crop, total);
                view.showMusicModel(musicModel);
            }
        }
    }

}
