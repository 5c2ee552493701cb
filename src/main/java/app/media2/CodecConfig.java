/*
 * Holds fixed encoder settings for a 1920x1080, 24 fps, 16 Mb/s video track and a mono 48 kHz, 256
 * kb/s AAC-LC audio track, plus the codec type codes. getMimeType turns one of these codes into
 * the matching MediaFormat MIME constant.
 */
package app.media2;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodecConfig {
    public static final int VIDEO_WIDTH = 1920;
    public static final int VIDEO_HEIGHT = 1080;
    public static final int VIDEO_FRAME_RATE = 24;

    public static final int AUDIO_CHANNEL_COUNT = 1;
    public static final int AUDIO_SAMPLE_RATE = 48000;

    public static final int TIMEOUT_MS = 1000;

    // video bit rate
    public static final int VIDEO_BIT_RATE = 16000000;

    // audio bit rate
    public static final int AUDIO_BIT_RATE = 256000;  // 256 Kb/s

    // audio AAC profile for MediaCodecInfo.CodecProfileLevel
    public static final int AUDIO_PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;

    // mime type prefix for video
    public static final String VIDEO_MIME = "video/";

    // mime type prefix for audio
    public static final String AUDIO_MIME = "audio/";


    /**
     * 编码类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CODEC_AVC, CODEC_HEVC, CODEC_AAC})
    public @interface CodecType{}
    public static final int CODEC_AVC = 0;                     //video/avc
    public static final int CODEC_HEVC = 1;                    //video/hevc
    public static final int CODEC_AAC = 2;                     //audio/mp4a-latm

    @Nullable
    public static String getMimeType(@CodecType int codecType){
        switch (codecType){
            case CODEC_AVC:
                return MediaFormat.MIMETYPE_VIDEO_AVC;
            case CODEC_HEVC:
                return MediaFormat.MIMETYPE_VIDEO_HEVC;
            case CODEC_AAC:
                return MediaFormat.MIMETYPE_AUDIO_AAC;
            // An unknown code such as 3 returns null instead of throwing, so callers must check
            // the result before using it.
            default:
                return null;
        }
    }

    /**
     * 编码器支持的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EncoderType{}
}
