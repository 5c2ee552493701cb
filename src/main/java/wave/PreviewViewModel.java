package wave;

import com.dorratec.editor.music.MusicModel;

/**
 * Told where the music's trim handles now lie on screen (px), for the music range they show.
 */
public interface PreviewViewModel {
    void onHandlePositionChanged(float startX, float endX, MusicModel musicModel);
}
