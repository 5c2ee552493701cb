/*
 * Listener for recording on a RecordSurface. Start carries the effect, media config and direction.
 * onFrame pairs the surface with a FrameCallback. The remaining methods report pause, resume,
 * stop, cancel, finish and effect changes.
 */
package app.render.callback;

import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.business.display.record.ExtraEffect;

import app.media.MediaBase;
import recording.RecordSurface;

/**
 * 录像事件监听
 */

public interface RecordEventListener {

    void onStop(RecordSurface surface);

    void onEffectChanged(ExtraEffect filterKey, MediaBase config);

    void onPause(RecordSurface surface);

    void onResume(RecordSurface surface);

    void onFrame(RecordSurface surface, FrameCallback callback);

    void onStart(RecordSurface surface, ExtraEffect filterKey, MediaBase config, Direction direction);

    void onCancel(RecordSurface surface);

    void onFinish(RecordSurface surface);
}
