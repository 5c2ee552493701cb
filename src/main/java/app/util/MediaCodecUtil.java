/*
 * Helpers for an Android decode pipeline. createExtractor or createExtractorFromUri opens a
 * MediaExtractor, and findTrack picks a track by MIME prefix. createDecoder or createGoogleCodec
 * then builds a MediaCodec for that track's format. feedInputBuffer moves one sample from
 * extractor to codec per call, and createAudioTrack builds a streaming 16-bit PCM output. The
 * extractor methods release the extractor themselves if setting the source throws; otherwise the
 * caller owns and releases each returned object.
 */
package app.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

import appcontext.AppContextHolder;

public class MediaCodecUtil {
    public static final String TAG = "MediaCodecUtil";

    public static AudioTrack createAudioTrack(@NonNull MediaFormat audioFormat) throws IllegalArgumentException, NullPointerException {
        if (audioFormat == null) {
            return null;
        }

        AudioTrack audioTrack = null;
        // getInteger throws if the format lacks the channel count or sample rate key.
        int channelNum = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // Any channel count other than 1 gives stereo output.
        int channelConfig = channelNum == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;//只支持16位
        //获取最小buffer大小
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                pcmEncoding);
        int maxInputSize;
        if (audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            maxInputSize = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            // A size given by the format is replaced by four times the minimum buffer whenever
            // getMinBufferSize succeeded. For example, 3528 becomes 14112. The format's value is
            // kept only when getMinBufferSize returned zero or a negative error code.
            if (minBufferSize > 0) {
                maxInputSize = minBufferSize * 4;
            }
        } else {
            // If getMinBufferSize returned a negative error code, this value is negative too, and
            // the AudioTrack constructor rejects it with IllegalArgumentException.
            maxInputSize = minBufferSize * 4;
        }
         /*
          创建AudioTrack
         */
        int sampleFormatSize = channelNum * 2;//16位音频
        // Rounds down to whole frames. A stereo 16-bit frame is 4 bytes, so 14110 becomes 14108.
        maxInputSize = (maxInputSize / sampleFormatSize) * sampleFormatSize;
        // MODE_STREAM means the caller writes PCM in chunks. The track is not started here.
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                pcmEncoding,
                maxInputSize,
                AudioTrack.MODE_STREAM);

        return audioTrack;
    }

    @Nullable
    public static MediaCodec createDecoder(@NonNull MediaFormat format) throws IOException, IllegalStateException {
        if (null != format) {
            //增加适配类型
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP){
                if(format.containsKey(MediaFormat.KEY_FRAME_RATE)){
                    // Only on API 21 is the frame-rate entry cleared before the lookup. This
                    // changes the caller's own MediaFormat.
                    format.setString(MediaFormat.KEY_FRAME_RATE,null);
                }
            }

            // REGULAR_CODECS lists the codecs meant for normal playback.
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

            // Returns null when no decoder supports the format, and the method then returns null
            // as well.
            String name = codecList.findDecoderForFormat(format);

            if (name != null) {
                return MediaCodec.createByCodecName(name);
            }

        }
        return null;
    }

    /**
     * 通过指定格式查找匹配的google解码器
     */
    public static MediaCodec createGoogleCodec(MediaFormat format) throws IOException, IllegalStateException {
        //说明 ： MediaCodecList.REGULAR_CODECS 包含硬解和软解 MediaCodecList.ALL_CODECS

        if (null == format) {
            return null;
        }

        //增加适配类型
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP){
            if(format.containsKey(MediaFormat.KEY_FRAME_RATE)){
                format.setString(MediaFormat.KEY_FRAME_RATE,null);
            }
        }

        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String mime = format.getString(MediaFormat.KEY_MIME);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();

        for (MediaCodecInfo codecInfo : codecInfos) {

            if (!codecInfo.isEncoder()) {

                try {
                    // getCapabilitiesForType throws IllegalArgumentException for a type the codec
                    // lacks. The catch below skips to the next codec.
                    MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mime);

                    if (codecCapabilities == null) {
                        // Unsupported mime type
                        continue;
                    }

                    if (codecCapabilities.isFormatSupported(format)) {

                        String codecName = codecInfo.getName();

                        // Only a name containing google, compared in lower case, is accepted, and
                        // the first match in list order wins. Other decoders that support the
                        // format are ignored, so no match returns null.
                        if (!TextUtils.isEmpty(codecName)
                                && (codecName.toLowerCase().contains("google"))) {
                            return MediaCodec.createByCodecName(codecName);
                        }
                    }

                } catch (IllegalArgumentException e) {
                    // mime type not supported by this codec, try the next one
                }
            }
        }

        return null;
    }

    /**
     * 如果资源中存在对应的音频或者视频轨道,返回轨道位置,否则返回-1
     *
     * @param extractor 多媒体提取器,不能为null.
     * @param prefix    音视频mime前缀,不能为null.
     * @return 如果资源中存在对应的轨道,返回轨道位置,否则返回-1
     */
    public static int findTrack(@NonNull MediaExtractor extractor, @NonNull String prefix) {
        if (extractor == null || TextUtils.isEmpty(prefix)) {
            return -1;
        }
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // The first track whose MIME starts with the prefix wins. For example, "audio/" picks
            // the lowest-indexed audio track.
            if (mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public static MediaExtractor createExtractor(@Nullable String fileName, @Nullable AssetFileDescriptor fd) throws IOException {
        // Continues only when the path is a non-empty file or a descriptor is given.
        if (!FileUtil.isNonEmptyFile(fileName) && null == fd) {
            return null;
        }

        MediaExtractor extractor = new MediaExtractor();
        try {
            // A usable file path takes priority over the descriptor when both are present.
            if (FileUtil.isNonEmptyFile(fileName)) {
                extractor.setDataSource(fileName);
            } else if (null != fd) {
                // A negative declared length means an unknown length, so the whole descriptor is
                // used. Otherwise, the offset and length select a region inside a larger file.
                if (fd.getDeclaredLength() < 0) {
                    extractor.setDataSource(fd.getFileDescriptor());
                } else {
                    extractor.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
                }
            }
        } catch (IOException | RuntimeException e) {
            // Releasing before rethrowing means a failed setup leaves no native extractor behind
            // for the caller to free.
            extractor.release();
            throw e;
        }
        return extractor;
    }

    @Nullable
    public static MediaExtractor createExtractorFromUri(@Nullable Uri uri) throws IOException {
        if (uri != null) {
            AppContextHolder appContextHolder = AppContextHolder.getInstance();
            MediaExtractor mMediaExtractor = new MediaExtractor();
            try {
                // The context comes from the AppContextHolder singleton, and no request headers
                // are passed.
                mMediaExtractor.setDataSource(appContextHolder.getContext(), uri, null);
            } catch (IOException | RuntimeException e) {
                mMediaExtractor.release();
                throw e;
            }
            return mMediaExtractor;
        }
        return null;
    }

    /**
     * Returns true once end of stream is queued, or when codec or extractor is null. Returns false
     * after queuing a sample or when no input buffer freed up within delayTime microseconds, so
     * the caller keeps calling until true.
     */
    public static boolean feedInputBuffer(MediaCodec codec, MediaExtractor extractor, long delayTime) throws NullPointerException, IllegalStateException, MediaCodec.CodecException {

        if (codec == null || extractor == null) {
            return true;
        }
        int inputIndex = codec.dequeueInputBuffer(delayTime);
        // A negative index means no buffer became free in time. The call returns false and nothing
        // is read from the extractor.
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
            int sampleSize = extractor.readSampleData(inputBuffer, 0);
            // readSampleData returns -1 once samples run out. An empty buffer flagged
            // END_OF_STREAM tells the codec input is finished.
            if (sampleSize <= 0) {
                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return true;
            } else {
                codec.queueInputBuffer(inputIndex, 0, sampleSize,
                        extractor.getSampleTime(), extractor.getSampleFlags());
                // The extractor advances only after the sample is queued, so the next call reads
                // the following sample and none is skipped.
                extractor.advance();
            }
        }
        return false;
    }
}
