/*
 * Drives the music-picking dialog. It reads a song list from a bundled JSON file, fills in each
 * song's size, duration and type from its asset, and hands the list to the view. It previews songs
 * through one MediaPlayer created in the constructor, and adds a song by giving the
 * VideoEditManager an asset file descriptor. Which song is playing is kept in each MusicModel's
 * play flag; togglePlay, playSong and stopPlayback update these flags and then the view redraws.
 * After release the player is null, and the null checks turn the playback calls into no-ops.
 */
package com.dorratec.editor.music.choosen;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.music.MusicModel;

import java.io.IOException;
import java.util.List;

import app.videoeditor.VideoEditManager;

public class ChooseMusicPresenterImpl implements ChooseMusicContract.Presenter {
    public static final String DEFAULT_CATEGORY = "心情";
    public static final String DEFAULT_TYPE = "2";
    public MediaPlayer mediaPlayer;
    public ChooseMusicContract.View2 view;


    public ChooseMusicPresenterImpl(ChooseMusicContract.View2 view) {
        this.view = view;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Binary units. For example, 1,572,864 bytes gives "1.5 MB", 157,286,400 gives "150 MB" (no
     * decimal above 100), and 512 gives "512 B".
     */
    public static String formatFileSize(long bytes) {
        if (bytes >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) bytes / (1024 * 1024 * 1024));
        } else if (bytes >= 1024 * 1024) {
            float size = (float) bytes / (1024 * 1024);
            return String.format(size > 100 ? "%.0f MB" : "%.1f MB", size);
        } else if (bytes >= 1024) {
            float size = (float) bytes / 1024;
            return String.format(size > 100 ? "%.0f KB" : "%.1f KB", size);
        } else {
            return String.format("%d B", bytes);
        }
    }

    @Override
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        // Clears every flag even when the player is already released.
        for (MusicModel musicModel : view.getMusicList()) {
            musicModel.setPlay(false);
        }
        view.notifyDataSetChanged();
    }

    @Override
    public void togglePlay(MusicModel data) {
        // Pausing keeps the player prepared, but playing again goes through playSong and
        // playAsset, which reset it and start the song from the beginning.
        if (data.isPlay()) {
            data.setPlay(false);
            pausePlayer();
        } else {
            playSong(data);
        }
        view.notifyDataSetChanged();
    }


    @Override
    public void loadSongs() {
        // A null result leaves the view's list untouched and shows nothing.
        MusicModelFactory musicModelFactory = GsonUtils.loadJsonFile("song/song.json", MusicModelFactory.class, true);
        if (musicModelFactory == null) {
            return;
        }
        List<MusicModel> songs = musicModelFactory.getSong();
        for (int i = 0; i < songs.size(); i++) {
            MusicModel musicModel = songs.get(i);
            // Each song's asset is opened twice, and the duration comes from preparing a temporary
            // player on the calling thread. Milliseconds are truncated to seconds, so 61,999 ms
            // shows as 61 s.
            int assetDuration = getAssetDuration(musicModel.getSongPath());
            musicModel.setSize(formatFileSize(getAssetLength(musicModel.getSongPath())));
            musicModel.setTime(TimeUtil.formatSeconds(assetDuration / 1000));//ms->s
            // Every loaded song gets type "3", whatever the JSON holds.
            musicModel.setType("3");
        }
        view.addMusicList(songs);
        view.notifyDataSetChanged();
    }

    @Override
    public void release() {
        // The player is stopped before release and then set to null so later calls skip it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void addToVideo(MusicModel data, VideoEditManager videoEditManager) {
        // If the asset cannot be opened, nothing happens and the dialog stays open; it is
        // dismissed only when the editor reports success.
        AssetFileDescriptor descriptor = openAssetFd(data.getSongPath());
        if (descriptor == null) {
            return;
        }
        boolean b = videoEditManager.addAudioFromDescriptor(descriptor);
        if (b){
            view.dismiss();
        }
    }

    public final void pausePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final AssetFileDescriptor openAssetFd(String songPath) {
        AssetFileDescriptor fileDescriptor;

        try {
            // An IOException is logged and null is returned.
            fileDescriptor = view.getActivity().getAssets().openFd(songPath);
            return fileDescriptor;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void playAsset(String songPath) {
        try {
            if (mediaPlayer != null) {
                // Stop and reset put the player back to idle, the only state in which
                // setDataSource is accepted.
                mediaPlayer.stop();
                mediaPlayer.reset();
                //先打开文件描述
                AssetFileDescriptor fileDescriptor = view.getActivity().getAssets().openFd(songPath);
                try {
                    //设置数据源
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                } finally {
                    // The descriptor can be closed as soon as setDataSource returns, because the
                    // player keeps its own reference.
                    fileDescriptor.close();
                }
                //准备
                mediaPlayer.prepare();
                //播放
                mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void playSong(MusicModel musicModel) {
        // Only the list entry equal to musicModel is marked playing and all others are cleared. A
        // song not in the list is not marked but still plays.
        for (int i = 0; i < view.getMusicList().size(); i++) {
            if (musicModel.equals(view.getMusicList().get(i))) {
                musicModel.setPlay(true);
            } else {
                view.getMusicList().get(i).setPlay(false);
            }
        }
        playAsset(musicModel.getSongPath());
    }

    public final long getAssetLength(String songUrl) {
        AssetFileDescriptor fileDescriptor;
        // Returns 0 when assets are unavailable or the file cannot be opened.
        int size = 0;
        try {
            if (view.getAssets2() == null) {
                return 0;
            }
            fileDescriptor = view.getAssets2().openFd(songUrl);
            size = (int) fileDescriptor.getLength();
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    public final int getAssetDuration(String songUrl) {
        AssetFileDescriptor fileDescriptor;
        int duration = 0;

        try {
            if (view.getAssets2() != null) {
                fileDescriptor = view.getAssets2().openFd(songUrl);
                // A separate throwaway player reads the duration, so the preview player's state is
                // untouched.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    mediaPlayer.prepare();
                    duration = mediaPlayer.getDuration();
                } finally {
                    // 只用于读取时长，读完即释放
                    mediaPlayer.release();
                    fileDescriptor.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

}
