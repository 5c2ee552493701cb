/*
 * Notifications about recording clips: start and stop, readiness with a RenderCallback, effect
 * changes with their config and direction, and the creation, deletion and update of clips.
 */
package app.record;

import app.imaging.RecordClip;
import app.media.EffectConfig;

import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.business.display.record.ExtraEffect;

public interface RecordCallback {
    void onRecordStart(RecordClip clip);

    void onRecordStop(RecordClip clip);

    void onRecordReady(RecordClip clip, RenderCallback callback);

    void onEffectApplied(RecordClip clip, ExtraEffect effect, EffectConfig config, Direction direction);

    void onExtraEffectChanged(ExtraEffect effect, EffectConfig config);

    void onClipCreated(RecordClip clip);

    void onClipDeleted(RecordClip clip);

    void onClipUpdated(RecordClip clip);

}
