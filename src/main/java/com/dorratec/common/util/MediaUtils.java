/*
 * Reads track formats and metadata from video and audio files to answer these questions: whether a
 * track exists, whether the device can decode it, and its duration, frame rate, size and rotation.
 * Most queries go through getMediaFormat. It opens a MediaExtractor on a file path or an
 * AssetFileDescriptor, takes the first track whose MIME type starts with the requested prefix, and
 * keeps the MediaFormat in one of three static maps. Entries stay until removeAudioFormatCache,
 * removeVideoFormatCache or clearCache drops them, so a file replaced at the same path keeps its
 * old format until then. Frame grabs and VideoInfo use MediaMetadataRetriever instead and are
 * never cached.
 */
package com.dorratec.common.util;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SizeF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.IntUtils;
import logging.Logger;
import appcontext.AppContextHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaUtils {
    public static final String VIDEO_MIME = "video/";
    public static final String AUDIO_MIME = "audio/";
    /**
     * Keyed by file path only; a video read through a descriptor is never stored here.
     */
    public static final Map<String, MediaFormat> videoFormatCache = new HashMap<>();
    public static final Map<String, MediaFormat> audioFormatCache = new HashMap<>();
    /**
     * Keyed by the descriptor object itself; an entry is added only when audio was read through a
     * descriptor rather than a path.
     */
    public static final Map<AssetFileDescriptor, MediaFormat> descriptorFormatCache = new HashMap<>();

    /**
     * Plain holder filled by getVideoInfo: width and height as stored in the file, not swapped for
     * rotation, and rotation in degrees; the no-argument constructor leaves every field zero.
     */
    public static class VideoInfo {
        public int width;
        public int height;
        public long duration;
        public int rotation;

        public VideoInfo() {
        }

        public VideoInfo(int width, int height, long duration, int rotation) {
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.rotation = rotation;
        }
    }

    /**
     * True only when the file has a video track and the regular codec list names a decoder for its
     * format; a missing file or track gives false without building a codec list.
     */
    public static boolean hasVideoDecoder(@NonNull String videoPath) {
        MediaFormat format = getMediaFormat(videoPath, null, VIDEO_MIME);
        if (format == null) {
            return false;
        }
        // on API 21 the frame rate is cleared before looking up a decoder
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // The returned format may be the instance held in videoFormatCache. That entry is
            // dropped so later readers, such as getVideoFrameRate, extract the frame rate again.
            format.setString(MediaFormat.KEY_FRAME_RATE, null);
            videoFormatCache.remove(videoPath);
        }
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        String decoderName = codecList.findDecoderForFormat(format);
        return decoderName != null;
    }

    public static boolean hasAudioTrack(@NonNull String _path) {
        return hasAudioTrack(_path, null);
    }

    public static boolean hasAudioTrack(@Nullable String _path, @Nullable AssetFileDescriptor descriptor) {
        return getMediaFormat(_path, descriptor, AUDIO_MIME) != null;
    }

    public static boolean hasVideoTrack(@NonNull String videoPath) {
        return getMediaFormat(videoPath, null, VIDEO_MIME) != null;
    }


    public static boolean hasAudioTrack(@NonNull AssetFileDescriptor descriptor) {
        return hasAudioTrack(null, descriptor);
    }

    public static boolean hasAudioDecoder(@NonNull AssetFileDescriptor descriptor) {
        return hasAudioDecoder(null, descriptor);
    }

    /**
     * Same check as hasVideoDecoder for the first audio track, reading from the path when it is an
     * existing file and otherwise from the descriptor.
     */
    public static boolean hasAudioDecoder(@Nullable String path, @Nullable AssetFileDescriptor descriptor) {
        MediaFormat format = getMediaFormat(path, descriptor, AUDIO_MIME);
        if (format == null) {
            return false;
        }
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
    }

    public static boolean hasAudioDecoder(@NonNull String path) {
        return hasAudioDecoder(path, null);
    }

    /**
     * The path takes priority: with a non-empty path only the path-keyed entry is removed, even if
     * a descriptor is also given; the descriptor entry goes only when the path is empty.
     */
    public static void removeAudioFormatCache(@Nullable String _path, @Nullable AssetFileDescriptor descriptor) {
        if (TextUtils.isEmpty(_path) && null == descriptor)
            return;
        if (!TextUtils.isEmpty(_path))
            audioFormatCache.remove(_path);
        else
            descriptorFormatCache.remove(descriptor);
    }

    public static void removeVideoFormatCache(@NonNull String videoPath) {
        if (TextUtils.isEmpty(videoPath))
            return;
        videoFormatCache.remove(videoPath);
    }

    /**
     * getFrameAtTime reads the time in microseconds, and OPTION_CLOSEST_SYNC picks the nearest
     * sync frame, which may lie before or after that time. Returns null when FileUtils2.exists
     * rejects the string.
     */
    @Nullable
    public static Bitmap getVideoFrame(String _file, long duration) {
        if (!FileUtils2.exists(_file)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Content URIs need a Context-based data source; any other string is treated as a file
            // path.
            if (_file.startsWith("content://")) {
                retriever.setDataSource(AppContextHolder.getInstance().getContext(),
                        Uri.parse(_file));
            } else {
                retriever.setDataSource(_file);
            }
            return retriever.getFrameAtTime(duration,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            // Release errors are logged and swallowed so they cannot replace the returned frame or
            // an exception already leaving the try block.
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.i("release retriever error");
            }
        }
    }

    /**
     * Swaps width and height for quarter turns only. Example: rotation 90 with 1920x1080 gives
     * 1080x1920, while 0, 180 or any other value such as -90 keeps 1920x1080.
     */
    public static SizeF getRotatedSize(int rotation, @NonNull SizeF size) {
        float width = rotation != 90 && rotation != 270 ? size.getWidth() : size.getHeight();
        float height = rotation != 90 && rotation != 270 ? size.getHeight() : size.getWidth();
        return new SizeF(width, height);
    }

    /**
     * KEY_DURATION is in microseconds; yields 0 when the source or matching track is missing or
     * the format has no duration.
     */
    public static long getDurationUs(String _path, AssetFileDescriptor descriptor, String mimePrefix) {
        MediaFormat format = getMediaFormat(_path, descriptor, mimePrefix);
        return getLongOrDefault(format, MediaFormat.KEY_DURATION, 0);
    }

    public static long getAudioDurationUs(@NonNull AssetFileDescriptor descriptor) {
        return getDurationUs(null, descriptor, AUDIO_MIME);
    }

    public static long getAudioDurationUs(@NonNull String _path) {
        return getDurationUs(_path, null, AUDIO_MIME);
    }

    public static long getAudioDurationUs(@Nullable String _path, @Nullable AssetFileDescriptor descriptor) {
        return getDurationUs(_path, descriptor, AUDIO_MIME);
    }

    /**
     * MediaFormat.getInteger throws NullPointerException for an absent key and ClassCastException
     * for a value stored as another type; both cases, and a null format, yield the default.
     */
    public static int getIntOrDefault(MediaFormat format, String key, int defKey) {
        int i = defKey;
        if (format != null) {
            try {
                i = format.getInteger(key);
            } catch (NullPointerException | ClassCastException e) {
                Logger.i("read info error,no int value for:%s", key);
            }
        }
        return i;
    }

    /**
     * Same fallback rules as getIntOrDefault; a value stored as an Integer, for instance, raises
     * ClassCastException in getLong and returns defValue.
     */
    public static long getLongOrDefault(MediaFormat format, String key, long defValue) {
        long result = defValue;
        if (format != null) {
            try {
                result = format.getLong(key);
            } catch (NullPointerException | ClassCastException e) {
                Logger.i("read info error,no long value for:%s", key);
            }
        }
        return result;
    }

    /**
     * Returns the first track format whose MIME starts with mimePrefix. Returns null when no
     * source can be opened, no track matches, or extraction throws IOException or
     * NullPointerException. A cached result is handed back as the same object, so a caller that
     * changes it changes what later calls see.
     */
    public static MediaFormat getMediaFormat(String _path, AssetFileDescriptor descriptor, String mimePrefix) {
        if (mimePrefix.equals(VIDEO_MIME)) {
            // Video is cached by path only, so a descriptor-only video lookup always falls through
            // to extraction.
            if (videoFormatCache.containsKey(_path)) {
                return videoFormatCache.get(_path);
            }
        }
        if (mimePrefix.equals(AUDIO_MIME)) {
            // A non-empty path decides the key even when it is not an existing file; the
            // descriptor cache is then not consulted, though extraction below may still read and
            // cache under the descriptor.
            if (!TextUtils.isEmpty(_path)) {
                if (audioFormatCache.containsKey(_path)) {
                    return audioFormatCache.get(_path);
                }
            } else if (null != descriptor)
                if (descriptorFormatCache.containsKey(descriptor)) {
                    return descriptorFormatCache.get(descriptor);
                }

        }
        MediaFormat audioFormat;
        MediaExtractor extractor = null;
        try {
            // Nothing to open: the path is not an existing file and no descriptor was given.
            if (!FileUtils2.isFile(_path) && null == descriptor)
                return null;
            extractor = new MediaExtractor();
            // An existing file wins over the descriptor. Clearing the unused source makes the
            // caching below key the result by whichever source was actually read.
            if (FileUtils2.isFile(_path)) {
                extractor.setDataSource(_path);
                descriptor = null;
            } else if (null != descriptor) {
                // A negative declared length means the descriptor runs to the end of its file, so
                // the extractor gets the bare file descriptor; otherwise only the declared slice
                // starting at the offset is read.
                if (descriptor.getDeclaredLength() < 0)
                    extractor.setDataSource(descriptor.getFileDescriptor());
                else
                    extractor.setDataSource(descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(), descriptor.getDeclaredLength());

                _path = null;
            } else {
                _path = null;
                descriptor = null;
            }
            int audioTrackIndex = findTrackIndex(extractor, mimePrefix);
            // A missing track returns null without caching, so that file is reopened on every
            // later call; finally still releases the extractor.
            if (audioTrackIndex == -1) return null;
            audioFormat = extractor.getTrackFormat(audioTrackIndex);
            if (mimePrefix.equals(VIDEO_MIME)) {
                if (!TextUtils.isEmpty(_path)) {
                    videoFormatCache.put(_path, audioFormat);
                }
            }
            if (mimePrefix.equals(AUDIO_MIME)) {
                if (!TextUtils.isEmpty(_path)) {
                    audioFormatCache.put(_path, audioFormat);
                } else if (null != descriptor && !descriptorFormatCache.containsKey(descriptor))
                    descriptorFormatCache.put(descriptor, audioFormat);
            }
            return audioFormat;
        } catch (IOException | NullPointerException e) {
            Logger.i("初始化读取文件信息失败");
        } finally {
            // The null check covers the early return taken before the extractor is created.
            if (extractor != null)
                extractor.release();
        }
        return null;
    }

    /**
     * A value of another type falls back to _default through ClassCastException.
     */
    public static String getStringOrDefault(MediaFormat format, String key, String _default) {
        String result = _default;
        if (format != null) {
            try {
                result = format.getString(key);
            } catch (NullPointerException | ClassCastException e) {
                Logger.i("read info error,no String value for:%s", key);
            }
        }
        return result;
    }

    /**
     * Scans tracks in order and returns the first whose MIME starts with the prefix, e.g.
     * "audio/mp4a-latm" for "audio/", or -1 when none match or the arguments are unusable.
     */
    public static int findTrackIndex(@NonNull MediaExtractor extractor, @NonNull String mimePrefix) {
        if (null == extractor || TextUtils.isEmpty(mimePrefix)) {
            return -1;
        }
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; ++i) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (!TextUtils.isEmpty(mime) && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the rotation-adjusted size, so a 1920x1080 video rotated 90 degrees gives 1080/1920 =
     * 0.5625; 1.0 when the size cannot be read.
     */
    public static float getAspectRatio(@NonNull String _file) {
        SizeF size = getVideoSize(_file);
        if (size != null) {
            return size.getWidth() / size.getHeight();
        }
        return 1.0f;
    }

    public static long getVideoDurationUs(@NonNull String videoPath) {
        return getDurationUs(videoPath, null, VIDEO_MIME);
    }

    /**
     * 0 when the video track is missing or stores no integer frame rate.
     */
    public static int getVideoFrameRate(@NonNull String videoPath) {
        MediaFormat format = getMediaFormat(videoPath, null, VIDEO_MIME);
        return getIntOrDefault(format, MediaFormat.KEY_FRAME_RATE, 0);
    }

    /**
     * Reads through a Context so content URIs work. Duration here is the retriever's millisecond
     * value, unlike the microseconds from getVideoDurationUs. An IllegalArgumentException from an
     * unusable source yields an all-zero VideoInfo instead of an exception.
     */
    @NonNull
    public static VideoInfo getVideoInfo(@NonNull Uri videoUri) throws IOException {
        MediaMetadataRetriever retriever = null;
        VideoInfo result;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(AppContextHolder.getInstance().getContext(), videoUri);
            int width = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
            int height = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
            long duration = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
            int rotation = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            result = new VideoInfo(width, height, duration, rotation);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            result = new VideoInfo();
        } finally {
            if (retriever != null)
                retriever.release();
        }
        return result;
    }

    /**
     * Same reading as the Uri overload, but the path goes straight to setDataSource(String), with
     * no Context.
     */
    @NonNull
    public static VideoInfo getVideoInfo(@NonNull String videoPath) throws IOException {
        MediaMetadataRetriever retriever = null;
        VideoInfo result;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            int width = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), 0);
            int height = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT), 0);
            long duration = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
            int rotation = IntUtils.parseIntOrDefault(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION), 0);
            result = new VideoInfo(width, height, duration, rotation);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            result = new VideoInfo();
        } finally {
            if (retriever != null)
                retriever.release();
        }
        return result;
    }

    /**
     * KEY_ROTATION in degrees; 0 when the format is null or has no rotation entry.
     */
    public static int getRotation(MediaFormat format) {
        return getIntOrDefault(format, MediaFormat.KEY_ROTATION, 0);
    }

    public static int getVideoRotation(@NonNull String _path) {
        return getRotation(getMediaFormat(_path, null, VIDEO_MIME));
    }

    /**
     * -1 marks a missing dimension and leads to null; otherwise width and height are swapped for
     * 90 or 270 degrees, so the result matches the displayed orientation.
     */
    @Nullable
    public static SizeF getVideoSize(@NonNull String _path) {
        MediaFormat format = getMediaFormat(_path, null, VIDEO_MIME);
        int width = getIntOrDefault(format, MediaFormat.KEY_WIDTH, -1);
        int height = getIntOrDefault(format, MediaFormat.KEY_HEIGHT, -1);
        if (width != -1 && height != -1) {
            int rotation = getRotation(format);
            return getRotatedSize(rotation, new SizeF(width, height));
        }
        return null;
    }

    /**
     * Exact, case-sensitive match against every type of every regular codec, encoders included, so
     * "video/avc" can match but a prefix such as "video/" cannot.
     */
    public static boolean supportsMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equals(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops every cached format; the next query for any source extracts it again.
     */
    public static void clearCache() {
        videoFormatCache.clear();
        audioFormatCache.clear();
        descriptorFormatCache.clear();
    }
}
