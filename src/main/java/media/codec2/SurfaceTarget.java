/*
 * Fluent CodecTarget extension that sets an output Surface and a surfaceOnly flag and returns T so
 * calls can chain.
 */
package media.codec2;

import android.view.Surface;

import androidx.annotation.Nullable;

import codec.CodecTarget;
import media.recorder.MediaRecorderListener;

public interface SurfaceTarget<T extends SurfaceTarget<T, X>, X extends MediaRecorderListener> extends CodecTarget<T, X> {
    T setOutputSurface(@Nullable Surface surface, boolean surfaceOnly);
}
