/*
 * Creates video decoders through MediaCodecList. createDecoder rounds the size down to multiples
 * of 4 and asks the platform for a decoder of that format. On newer releases it swaps a decoder
 * whose name contains c2 for one containing google, found by createGoogleDecoder. It then sets the
 * optional callback and configures the codec with the surface. Either path returns null when no
 * matching decoder exists.
 */
package media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.common.Logger;

public class CodecFactory {

    /**
     * 创建解码器
     *
     * @param mime     mime格式
     * @param surface  surface，可为null
     * @param width    宽度
     * @param height   高度
     * @param callback 回调，可设置为null
     * @return 找到返回解码器，找不到返回null
     * @throws IOException 创建MediaCodec失败
     */
    public static MediaCodec createDecoder(@NonNull String mime, @Nullable Surface surface, int width, int height, @Nullable MediaCodec.Callback callback) throws IOException {
        // 宽高对齐到4的倍数
        MediaFormat format = createAlignedFormat(mime, width, height);
        // REGULAR_CODECS limits the search to codecs meant for normal playback;
        // findDecoderForFormat gives null or empty when none matches, which the check below turns
        // into a null result.
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String decoderName = list.findDecoderForFormat(format);
        if (TextUtils.isEmpty(decoderName)) {
            return null;
        }
        MediaCodec codec;
        // 名称含c2时改用名称含google的解码器
        if (decoderName.toLowerCase().contains("c2") && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // SDK_INT > P means API 29 or later. createGoogleDecoder may return null, and the
            // check below then returns null even though a c2 decoder was found.
            codec = createGoogleDecoder(format);
        } else {
            codec = MediaCodec.createByCodecName(decoderName);
        }
        if (codec == null) return null;
        Logger.debug(codec.getName());
        // setCallback comes before configure because MediaCodec accepts the asynchronous callback
        // only before configuration.
        if (callback != null) {
            codec.setCallback(callback);
        }
        codec.configure(format, surface, null, 0);
        return codec;
    }

    public static MediaCodec createDecoder(@NonNull String mime, @Nullable Surface surface, @Nullable MediaCodec.Callback callback) throws IOException {
        return createDecoder(mime, surface, 1280, 720, callback);
    }

    /**
     * 创建名称含google的解码器
     *
     * @throws IOException 创建MediaCodec失败
     */
    @Nullable
    public static MediaCodec createGoogleDecoder(MediaFormat format) throws IOException {
        if (format == null) return null;
        // Android 5.0的设备，若MediaFormat中含有frame-rate，需将其置空
        if (Build.VERSION.SDK_INT == 21 && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            // This changes the caller's format object, so createDecoder later configures the codec
            // with the cleared frame rate as well.
            format.setString(MediaFormat.KEY_FRAME_RATE, null);
        }
        String decoderName = null;
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        String mime = format.getString(MediaFormat.KEY_MIME);
        for (MediaCodecInfo info : infos) {
            // Encoders are skipped; the first supporting decoder in list order whose name contains
            // google is created and returned.
            if (info.isEncoder()) continue;
            try {
                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
                if (capabilities != null && capabilities.isFormatSupported(format)) {
                    decoderName = info.getName();
                    if (!TextUtils.isEmpty(decoderName) && decoderName.toLowerCase().contains("google")) {
                        return MediaCodec.createByCodecName(decoderName);
                    }
                }
            } catch (IllegalArgumentException ex) {
                // 该解码器不支持此mime类型
            }
        }
        return null;
    }

    /**
     * 创建视频MediaFormat
     *
     * @param mime mime格式
     * @return MediaFormat
     */
    public static MediaFormat createVideoFormat(@NonNull String mime) {
        // Fixed at 1280x720, already a multiple of 4 and the same default size the short
        // createDecoder overload uses.
        return MediaFormat.createVideoFormat(mime, 1280, 720);
    }

    /**
     * 创建宽和高对齐到4的倍数的MediaFormat
     *
     * @param mime   mime格式
     * @param width  宽度
     * @param height 高度
     * @return 符合格式的MediaFormat
     */
    public static MediaFormat createAlignedFormat(@NonNull String mime, int width, int height) {
        // Example: 1282x721 gives 1280x720; negative sizes round toward zero, so -5 gives -4.
        return MediaFormat.createVideoFormat(mime, (width / 4) * 4, (height / 4) * 4);
    }

}
