/*
 * Base for codec wrappers that decode into an optional output Surface. createCodec first tries
 * createMatchingCodec, which scans the platform codec list for a decoder of the format's mime
 * type, and falls back to CodecFactory.createDefaultCodec when that yields null. configureCodec
 * then configures the codec with outputSurface, which is null when none was set. setOutputSurface
 * stores the surface and returns this object for chaining, and isBlacklistedDevice matches
 * Build.MODEL against a fixed list of models.
 */
package media.codec2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import media.CodecFactory;

import java.io.IOException;

import codec.CodecBase;
import media.recorder.MediaRecorderListener;

/**
 * <pre>
 *     desc   : MediaCodec 解码桥接基类
 * </pre>
 */

public abstract class BaseSurfaceCodec<T extends BaseSurfaceCodec<T, X>, X extends MediaRecorderListener> extends CodecBase<T, X> implements SurfaceTarget<T, X> {
    @Nullable
    public Surface outputSurface;
    public boolean surfaceOnly;
    @Override
    public int getDefaultPriority() {
        return 0;
    }

    @Override
    public void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat mediaFormat) throws Exception {
        // No crypto and flags 0, so the codec is configured as a decoder; a null surface leaves
        // the output in buffers.
        codec.configure(mediaFormat, outputSurface, null, 0);
    }
    @Override
    public MediaCodec createCodec(@NonNull MediaFormat mediaFormat) throws IOException {
        MediaCodec codec = createMatchingCodec(mediaFormat);
        if (codec != null) {
            return codec;
        }
        return CodecFactory.createDefaultCodec(mediaFormat);
    }

    public final boolean isBlacklistedDevice() {
        // Lowercased for the contains checks; the exact-model entries are compared ignoring case
        // anyway.
        String model = Build.MODEL.toLowerCase();
        return model.contains("pixel 3") || model.contains("pixel 4") ||
                model.equalsIgnoreCase("24101PNB7C") || model.equalsIgnoreCase("2410DPN6CC") ||
                model.equalsIgnoreCase("CPH2659") || model.equalsIgnoreCase("PKC130") ||
                model.equalsIgnoreCase("PKC110");
    }

    /**
     * Prefers a Google decoder for the mime type, then falls back to any decoder that supports it.
     */
    @Nullable
    public final MediaCodec createMatchingCodec(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        MediaCodec decoder = null;
        int count = MediaCodecList.getCodecCount();
        String codecName = null;
        // Only the inner loop breaks, so when several decoders qualify, the last one in list order
        // is kept.
        for (int i = 0; i < count; i++) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            if (mediaCodecInfo.isEncoder()) {
                continue;
            }
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            for (int j = 0; j < supportedTypes.length; j++) {
                String name = mediaCodecInfo.getName();
                // A null mime matches nothing, so the method returns null and createCodec uses the
                // factory.
                if (supportedTypes[j].equalsIgnoreCase(mime)) {
                    if (name.contains("google")) {
                        codecName = name;
                        break;
                    }
                }
            }
        }
        if (codecName != null) {
            try {
                // A creation failure is printed and swallowed, leaving decoder null so that the
                // second pass runs.
                decoder = MediaCodec.createByCodecName(codecName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (decoder != null) return decoder;
        String fallbackName = null;
        // The second pass accepts any decoder that supports the mime type, again keeping the last
        // match.
        for (int i = 0; i < count; i++) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            if (mediaCodecInfo.isEncoder()) {
                continue;
            }
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            for (int j = 0; j < supportedTypes.length; j++) {
                String name = mediaCodecInfo.getName();
                if (supportedTypes[j].equalsIgnoreCase(mime)) {
                    fallbackName = name;
                    break;
                }
            }
        }
        if (fallbackName != null) {
            try {
                decoder = MediaCodec.createByCodecName(fallbackName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decoder;
    }

    @Override
    public T setOutputSurface(@Nullable Surface surface, boolean surfaceOnly) {
        outputSurface = surface;
        // A null surface clears the output but keeps the previous surfaceOnly value.
        if (surface == null) {
            return self();
        }
        this.surfaceOnly = surfaceOnly;
        return self();
    }
}
