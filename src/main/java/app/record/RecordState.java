/*
 * Mutable holder for one recording's clip, effect settings, orientation (LANDSCAPE by default) and
 * render hooks. Only listener and transformMatrix are volatile, so only their reassignment is
 * visible across threads.
 */
package app.record;

import app.imaging.RecordClip;
import app.media.EffectConfig;

import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.business.display.record.ExtraEffect;

public class RecordState {
    public RecordClip clip;
    public EffectConfig effectOptions;
    public volatile RenderCallback listener;
    public volatile float[] transformMatrix;

    public Direction direction = Direction.LANDSCAPE;
    public ExtraEffect effect;
}
