/*
 * Lists bundled songs from an asset JSON file, previews them with one shared MediaPlayer, and adds
 * the chosen song to VideoEditManager. loadMusic parses song/song.json and measures each asset's
 * byte length and play time. It uses short-lived descriptors and a throwaway player for this, then
 * hands the list to the view. togglePlay and selectAndPlay mark only the selected entry as playing
 * and restart the shared player on its asset, while pause stops it and clears every flag. release
 * frees the shared player and sets it to null, after which the playback methods skip it.
 */
package com.dorratec.editor.music.choosen;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.music.MusicModel;

import java.io.IOException;
import java.util.List;

public class ChooseMusicPresenter implements ChooseMusicContract.Presenter {
    public static final String TYPE_MOOD = "心情";
    public static final String MUSIC_TYPE_TWO = "2";
    public MediaPlayer mediaPlayer;
    public ChooseMusicContract.View2 view;

    public ChooseMusicPresenter(ChooseMusicContract.View2 view) {
        this.view = view;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Uses binary units and shows one decimal unless the MB or KB value exceeds 100. Example:
     * 1,572,864 bytes gives "1.5 MB", 157,286,400 gives "150 MB", and 500 gives "500 B".
     */
    @SuppressLint("DefaultLocale")
    public static String formatSize(long bytes) {
        if (bytes >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) bytes / (1024 * 1024 * 1024));
        } else if (bytes >= 1024 * 1024) {
            float mb = (float) bytes / (1024 * 1024);
            return String.format(mb > 100 ? "%.0f MB" : "%.1f MB", mb);
        } else if (bytes >= 1024) {
            float kb = (float) bytes / (1024);
            return String.format(kb > 100 ? "%.0f KB" : "%.1f KB", kb);
        } else {
            return String.format("%d B", bytes);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            // This is stop, not pause, so the player needs reset before reuse; playAsset does that
            // reset.
            mediaPlayer.stop();
        }
        for (MusicModel musicModel : view.getMusicList()) {
            musicModel.setPlay(false);
        }
        view.notifyDataChanged();
    }

    @Override
    public void togglePlay(MusicModel music) {
        // Tapping the entry that is already playing only pauses the shared player. Any other entry
        // switches playback to it.
        if (music.isPlay()) {
            music.setPlay(false);
            pausePlayer();
        } else {
            selectAndPlay(music);
        }
        view.notifyDataChanged();
    }

    @Override
    public void loadMusic() {
        String fileName = "song/song.json";
        // If parsing yields null, the list stays unchanged and the view is not notified.
        MusicModelFactory factory = GsonUtils.parseAssetJson(fileName, MusicModelFactory.class, true);
        if (factory == null) return;
        List<MusicModel> songList = factory.getSong();
        for (int i = 0; i < songList.size(); i++) {
            MusicModel musicModel = songList.get(i);
            // The duration is in milliseconds, or 0 if the asset can't be read, and is divided to
            // whole seconds for display. Example: 185,400 ms becomes 185 s.
            int duration = getAssetDuration(musicModel.getSongPath());
            musicModel.setSize(formatSize(getAssetLength(musicModel.getSongPath())));
            musicModel.setTime(TimeFormatter.formatSeconds(duration / 1000));
            musicModel.setType("3");
        }
        view.addMusicList(songList);
        view.notifyDataChanged();
    }

    @Override
    public void applyMusic(MusicModel music, VideoEditManager videoEditManager) {
        // openAssetFd returns null on IOException. The dialog is dismissed only when the
        // descriptor opened and addMusic reports success.
        AssetFileDescriptor fd = openAssetFd(music.getSongPath());
        if (fd != null && videoEditManager.addMusic(fd)) {
            view.dismiss();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the reference makes pause, pausePlayer and playAsset skip the freed player.
            mediaPlayer = null;
        }
    }

    public final void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final AssetFileDescriptor openAssetFd(String fileName) {
        AssetFileDescriptor fd = null;
        try {
            fd = view.getActivity().getAssets().openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fd;
    }

    public final long getAssetLength(String fileName) {
        // Returns 0 when getAssets2 is null or the asset can't be opened.
        int length = 0;
        try {
            if (view.getAssets2() != null) {
                AssetFileDescriptor afd = view.getAssets2().openFd(fileName);
                length = (int) afd.getLength();
                afd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;
    }

    public final int getAssetDuration(String fileName) {
        int duration = 0;
        try {
            if (view.getAssets2() != null) {
                AssetFileDescriptor afd = view.getAssets2().openFd(fileName);
                // A separate temporary player is used so the shared preview player is not
                // disturbed. The finally block releases it and closes the descriptor even if
                // prepare throws.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepare();
                    duration = mediaPlayer.getDuration();
                } finally {
                    mediaPlayer.release();
                    afd.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    public final void playAsset(String fileName) {
        try {
            if (mediaPlayer != null) {
                // Stop followed by reset returns the shared player to its idle state, so
                // setDataSource is accepted whatever the previous state was.
                mediaPlayer.stop();
                mediaPlayer.reset();
                AssetFileDescriptor afd = view.getActivity().getAssets().openFd(fileName);
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    // The descriptor can be closed once setDataSource returns, since the player no
                    // longer needs it open.
                    afd.close();
                }
                // prepare is synchronous, so the calling thread blocks until the asset is ready to
                // start.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void selectAndPlay(MusicModel selectedMusic) {
        for (int i = 0; i < view.getMusicList().size(); i++) {
            // MusicModel does not override equals, so this matches only the same instance.
            if (selectedMusic.equals(view.getMusicList().get(i))) {
                selectedMusic.setPlay(true);
            } else {
                view.getMusicList().get(i).setPlay(false);
            }
        }
        String fileName = selectedMusic.getSongPath();
        playAsset(fileName);
    }
}
