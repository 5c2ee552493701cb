/*
 * Callback for a seek on a waveform, giving the ratio, the time and the music model.
 */
package app.music.edit2;

import com.dorratec.editor.music.MusicModel;

public interface WaveSeekListener {
    void onSeek(float ratio, float seekTime, MusicModel model);
}
