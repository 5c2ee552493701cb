/*
 * Creates and configures MediaCodec video decoders. createDecoder builds a format with dimensions
 * rounded down to multiples of 4 and asks the platform codec list for a matching decoder. On API
 * levels above 28, a decoder name containing "c2" is replaced with the first matching decoder
 * whose name contains "google". It returns null when either lookup fails. The default variants fix
 * the size at 1280×720.
 */
package app.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media2.AppLogger;

import java.io.IOException;

public class DecoderFactory {

    public static MediaCodec createDecoder(@NonNull String mime,
                                           @Nullable Surface surface,
                                           int width, int height,
                                           @Nullable MediaCodec.Callback callback) throws IOException {
        MediaFormat format = createFormat(mime, width, height);
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        String name = codecList.findDecoderForFormat(format);
        if (TextUtils.isEmpty(name)) return null;

        MediaCodec codec;
        // The "c2" test is case-insensitive; on API 28 and below the found name is always used as
        // is.
        if (name.toLowerCase().contains("c2") && Build.VERSION.SDK_INT > 28) {
            codec = createGoogleCodec(format);
        } else {
            codec = MediaCodec.createByCodecName(name);
        }

        if (codec == null) return null;

        AppLogger.debug(codec.getName());

        // The callback must be set before configure for the codec to run in asynchronous mode;
        // with none, the caller drives buffers synchronously.
        if (callback != null) {
            codec.setCallback(callback);
        }
        // Null crypto and flag 0 configure it as a decoder; with a null surface, output stays in
        // buffers.
        codec.configure(format, surface, null, 0);

        return codec;
    }

    @Nullable
    public static MediaCodec createGoogleCodec(MediaFormat format) throws IOException {
        if (format == null) return null;

        // On API 21 the frame rate is cleared before the capability checks below; this changes the
        // caller's format object.
        if (Build.VERSION.SDK_INT == 21) {
            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                format.setString(MediaFormat.KEY_FRAME_RATE, null);
            }
        }
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] infos = codecList.getCodecInfos();
        String mime = format.getString(MediaFormat.KEY_MIME);

        // Returns the first decoder, in codec-list order, that supports the format and has
        // "google" in its name, or null if none qualifies.
        for (MediaCodecInfo info : infos) {
            if (info.isEncoder()) continue;

            try {
                // getCapabilitiesForType throws IllegalArgumentException for a codec lacking this
                // MIME type, so such codecs are skipped by the catch.
                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
                if (capabilities == null) continue;

                if (!capabilities.isFormatSupported(format)) {
                    continue;
                }

                String name = info.getName();
                if (TextUtils.isEmpty(name)) continue;

                if (!name.toLowerCase().contains("google")) continue;

                return MediaCodec.createByCodecName(name);
            } catch (IllegalArgumentException ignore) {
                // ignore.
            }
        }

        return null;
    }

    public static MediaFormat createDefaultFormat(@NonNull String mime) {
        return MediaFormat.createVideoFormat(mime, 1280, 720);
    }

    /**
     * For example, 1918×1082 becomes 1916×1080.
     */
    public static MediaFormat createFormat(@NonNull String mime, int width, int height) {
        // Round width and height down to a multiple of 4.
        return MediaFormat.createVideoFormat(mime, width / 4 * 4, height / 4 * 4);
    }

    public static MediaCodec createDefaultDecoder(@NonNull String mime, @Nullable Surface surface, @Nullable MediaCodec.Callback callback) throws IOException {
        return createDecoder(mime, surface, 1280, 720, callback);
    }
}
