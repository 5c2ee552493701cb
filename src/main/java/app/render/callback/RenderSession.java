/*
 * callback and matrix are volatile, so a new value written on one thread is visible to other
 * threads reading them without locks; the other fields carry no such guarantee. direction starts
 * as LANDSCAPE.
 */
package app.render.callback;

import com.dorratec.renderengine.business.display.record.Direction;
import com.dorratec.renderengine.business.display.record.ExtraEffect;

import app.media.MediaBase;
import recording.RecordSurface;

/**
 * 渲染会话：持有 Surface、特效配置与出帧回调
 */

public class RenderSession {
    public RecordSurface source;
    public volatile FrameCallback callback;
    public volatile float[] matrix;
    public ExtraEffect effect;
    public MediaBase config;
    public Direction direction = Direction.LANDSCAPE;
}
