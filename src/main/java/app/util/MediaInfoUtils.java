package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import appcontext.AppContextHolder;
import com.dorratec.common.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Facts about the editor's videos and music: track formats, durations in microseconds, rotation
 * and size. A source is a file path, a content URI or an asset's descriptor. The formats read
 * are kept until the source is released.
 */
public final class MediaInfoUtils {
    public static final String VIDEO = "video/";
    public static final String AUDIO = "audio/";

    private static final Map<String, MediaFormat> FORMATS = new ConcurrentHashMap<>();

    private MediaInfoUtils() {
    }

    private static Context app() {
        return AppContextHolder.getInstance().getContext();
    }

    // ---- reading the tracks

    private interface Source {
        void apply(MediaExtractor extractor) throws IOException;
    }

    private static Source of(String path) {
        return extractor -> {
            if (FileUtils2.isUri(path)) {
                extractor.setDataSource(app(), Uri.parse(path), null);
            } else {
                extractor.setDataSource(path);
            }
        };
    }

    private static Source of(Uri uri) {
        return extractor -> extractor.setDataSource(app(), uri, null);
    }

    private static Source of(AssetFileDescriptor afd) {
        return extractor -> extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    private static Source of(String path, AssetFileDescriptor afd) {
        return afd != null ? of(afd) : of(path);
    }

    private static String key(Object source, String mimePrefix) {
        return mimePrefix + "|" + (source instanceof AssetFileDescriptor
                ? "afd@" + System.identityHashCode(source) : String.valueOf(source));
    }

    /** The first track of the kind ("video/" or "audio/"), or null when there is none. */
    private static MediaFormat trackFormat(Object sourceKey, Source source, String mimePrefix) {
        if (sourceKey == null) {
            return null;
        }
        String key = key(sourceKey, mimePrefix);
        MediaFormat cached = FORMATS.get(key);
        if (cached != null) {
            return cached;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            source.apply(extractor);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    FORMATS.put(key, format);
                    return format;
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // unreadable source
        } finally {
            extractor.release();
        }
        return null;
    }

    private static long durationOf(MediaFormat format) {
        return format != null && format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
    }

    private static int intOf(MediaFormat format, String key, int defaultValue) {
        return format != null && format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }

    /** How many tracks of the kind the source has (0 when it cannot be read). */
    public static int countTracksWithMime(String path, AssetFileDescriptor afd, String mimePrefix) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            of(path, afd).apply(extractor);
            int count = 0;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    count++;
                }
            }
            return count;
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            extractor.release();
        }
    }

    /** Whether the source can be opened for reading its tracks. */
    public static boolean isOpenable(String path, AssetFileDescriptor afd) {
        if (afd == null && TextUtils.isEmpty(path)) {
            return false;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            of(path, afd).apply(extractor);
            return extractor.getTrackCount() > 0;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    public static MediaFormat getVideoTrack(String path) {
        return trackFormat(path, of(path), VIDEO);
    }

    public static boolean hasAudioTrack(String path) {
        return trackFormat(path, of(path), AUDIO) != null;
    }

    // ---- durations (microseconds)

    public static long getTrackDuration(String path, AssetFileDescriptor afd, String mimePrefix) {
        return durationOf(trackFormat(afd != null ? afd : path, of(path, afd), mimePrefix));
    }

    /** The video track's duration of a file or content URI, 0 when unknown. */
    public static long getDuration(String path) {
        return durationOf(trackFormat(path, of(path), VIDEO));
    }

    public static long getDuration(Uri uri) {
        return durationOf(trackFormat(uri, of(uri), VIDEO));
    }

    /** Width and height of the video track of a content or file URI, null when it has none. */
    public static app.videoeditor.VideoSize getVideoSize(Uri uri) {
        MediaFormat format = trackFormat(uri, of(uri), VIDEO);
        if (format == null) {
            return null;
        }
        return new app.videoeditor.VideoSize(intOf(format, MediaFormat.KEY_WIDTH, 0), intOf(format, MediaFormat.KEY_HEIGHT, 0));
    }

    public static long extractDuration(String path) {
        return getDuration(path);
    }

    public static long getAudioDuration(String path) {
        return getTrackDuration(path, null, AUDIO);
    }

    public static long getAssetAudioDuration(AssetFileDescriptor afd) {
        return getTrackDuration(null, afd, AUDIO);
    }

    public static double getDurationFromPath(String path) {
        return getAudioDuration(path);
    }

    public static double getDurationFromDescriptor(AssetFileDescriptor afd) {
        return getAssetAudioDuration(afd);
    }

    // ---- picture

    /** The rotation in degrees that the video asks to be shown with (0, 90, 180, 270). */
    public static int getRotation(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(app(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // released anyway
            }
        }
    }

    /** Width over height as the video is shown (turned by its rotation); 0 when unknown. */
    public static float getAspectRatio(Uri uri) {
        MediaFormat format = trackFormat(uri, of(uri), VIDEO);
        int width = intOf(format, MediaFormat.KEY_WIDTH, 0);
        int height = intOf(format, MediaFormat.KEY_HEIGHT, 0);
        if (width <= 0 || height <= 0) {
            return 0;
        }
        int rotation = getRotation(uri);
        return rotation % 180 == 0 ? width / (float) height : height / (float) width;
    }

    /** The decoder's colour format of the frames (a MediaCodecInfo.CodecCapabilities value), or -1. */
    public static int getVideoFormat(MediaFormat format) {
        return intOf(format, MediaFormat.KEY_COLOR_FORMAT, -1);
    }

    // ---- files

    /** A video file of a kind the editor takes, that exists. */
    public static boolean isSupportedPath(String path) {
        return !TextUtils.isEmpty(path) && (FileUtils2.isUri(path) || new File(path).isFile());
    }

    /** Whether the phone has a decoder for the video of this URI. */
    public static boolean isValid(Uri uri) {
        MediaFormat format = trackFormat(uri, of(uri), VIDEO);
        return format != null && new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
    }

    /** Whether the file or content item is there. */
    public static boolean exists(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (FileUtils2.isLocalFile(uri)) {
            return new File(uri.getPath()).exists();
        }
        return canRead(uri);
    }

    /** Whether the file or content item can be opened. */
    public static boolean canRead(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (FileUtils2.isLocalFile(uri)) {
            return new File(uri.getPath()).canRead();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return false;
        }
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    // ---- releasing what was read

    public static void releaseUri(Uri uri) {
        release(uri);
    }

    public static void closeAudio(String path, AssetFileDescriptor afd) {
        release(afd != null ? afd : path);
    }

    static void release(Object source) {
        if (source != null) {
            FORMATS.remove(key(source, VIDEO));
            FORMATS.remove(key(source, AUDIO));
        }
    }

    static void releaseAll() {
        FORMATS.clear();
    }

    static int frameRate(Uri uri) {
        return intOf(trackFormat(uri, of(uri), VIDEO), MediaFormat.KEY_FRAME_RATE, 0);
    }

    static android.util.SizeF videoSize(Uri uri) {
        MediaFormat format = trackFormat(uri, of(uri), VIDEO);
        return new android.util.SizeF(intOf(format, MediaFormat.KEY_WIDTH, 0), intOf(format, MediaFormat.KEY_HEIGHT, 0));
    }
}
