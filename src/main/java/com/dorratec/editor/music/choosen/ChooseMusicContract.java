/*
 * Declares the two sides of the music-picking screen: a view that owns the song list, gives access
 * to assets and the activity, and can close itself, and a presenter that loads, previews and adds
 * songs.
 */
package com.dorratec.editor.music.choosen;

import android.content.Context;
import android.content.res.AssetManager;

import com.dorratec.editor.music.MusicModel;

import java.util.List;

import app.videoeditor.VideoEditManager;

public class ChooseMusicContract {

    public interface View2{
        List<MusicModel> getMusicList();

        void addMusicList(List<MusicModel> musicModels);

        void notifyDataSetChanged();

        AssetManager getAssets2();

        void dismiss();
        Context getActivity();
    }

    public interface Presenter{

        void stopPlayback();

        void togglePlay(MusicModel musicModel);

        void loadSongs();

        void release();

        void addToVideo(MusicModel musicModel, VideoEditManager videoEditManager);
    }
}
