/*
 * Encodes video fed through a MediaCodec input surface rather than through byte buffers. prepare
 * builds the default format, prepares the codec and creates the surface, which getPreviewSurface
 * then exposes for a producer to draw into.
 */
package encoder;

import android.media.MediaCodec;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.encoder2.OutputCallback;
import app.encoder2.VideoEncoder;
import app.recording.EncoderConfig;

public class SurfaceEncoder extends VideoEncoder<SurfaceEncoder, OutputCallback> implements EncoderConfig<SurfaceEncoder> {

    public Surface surface;

    @Override
    public SurfaceEncoder self() {
        return this;
    }

    @Override
    public @Nullable Surface getPreviewSurface() {
        // Stays null until prepare has run.
        return surface;
    }

    /**
     * 此处统一prepare,会把前面的低层次的prepare都执行
     */
    @Override
    public SurfaceEncoder prepare() {
        format = createDefaultFormat();
        super.prepare();
        // The surface is created after the base prepare, which MediaCodec requires to come before
        // start.
        surface = codec.createInputSurface();
        return self();
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec mediaCodec, int index) throws Exception {
        return false;
    }
}
