/*
 * Gson target for song.json that holds the top-level song list; setSong returns this for chaining.
 */
package com.dorratec.editor.music.choosen;

import com.dorratec.editor.music.MusicModel;

import java.util.List;

public class MusicModelFactory {

    public List<MusicModel> song;

    public List<MusicModel> getSong() {
        return song;
    }

    public MusicModelFactory setSong(List<MusicModel> song) {
        this.song = song;
        return this;
    }
}
