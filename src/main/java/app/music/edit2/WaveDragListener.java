/*
 * Callbacks for dragging on a music waveform, giving the model, a time and an inTrim flag, plus a
 * reset.
 */
package app.music.edit2;

import com.dorratec.editor.music.MusicModel;

public interface WaveDragListener {
    /**
     * 拖动开始
     */
    void onDragStart(MusicModel model, float time, boolean inTrim);
    /**
     * 拖动结束
     */
    void onDragEnd(MusicModel model, float time, boolean inTrim);

    void onReset();
}
