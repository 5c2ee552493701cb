package app.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.SizeF;

/** What the editor reads about its videos and music; see {@link MediaInfoUtils}. Durations in microseconds. */
public final class EditorResources {
    private EditorResources() {
    }

    // ---- videos

    public static long durationOf(String path) {
        return MediaInfoUtils.getDuration(path);
    }

    public static long getDurationFromPath(String path) {
        return MediaInfoUtils.getDuration(path);
    }

    public static long getUriDuration(Uri uri) {
        return MediaInfoUtils.getDuration(uri);
    }

    public static boolean isVideoPath(String path) {
        return MediaInfoUtils.isSupportedPath(path);
    }

    /** The video track's format, or null when the file has none that can be read. */
    public static MediaFormat getMetadata(String path) {
        return MediaInfoUtils.getVideoTrack(path);
    }

    /** Whether the phone has a decoder for the video. */
    public static boolean isSupported(Uri uri) {
        return MediaInfoUtils.isValid(uri);
    }

    /** Whether the video's length can be read. */
    public static boolean isParsable(Uri uri) {
        return MediaInfoUtils.getDuration(uri) > 0;
    }

    public static int getFrameRate(Uri uri) {
        return MediaInfoUtils.frameRate(uri);
    }

    /** Width and height of the video's frames (as stored, before rotation). */
    public static SizeF getVideoSize(Uri uri) {
        return MediaInfoUtils.videoSize(uri);
    }

    public static float getVideoRatio(Uri uri) {
        return MediaInfoUtils.getAspectRatio(uri);
    }

    public static int getVideoFormat(MediaFormat format) {
        return MediaInfoUtils.getVideoFormat(format);
    }

    public static boolean hasAudioTrack(String path) {
        return MediaInfoUtils.hasAudioTrack(path);
    }

    /**
     * Forgets what was read about the clip's source when the clip leaves the editor; the file
     * itself stays.
     */
    public static void deleteFile(Uri uri) {
        MediaInfoUtils.releaseUri(uri);
    }

    // ---- music

    public static boolean isReadable(String path, AssetFileDescriptor afd) {
        return MediaInfoUtils.isOpenable(path, afd)
                && MediaInfoUtils.countTracksWithMime(path, afd, MediaInfoUtils.AUDIO) > 0;
    }

    public static long getDuration(String path, AssetFileDescriptor afd) {
        return MediaInfoUtils.getTrackDuration(path, afd, MediaInfoUtils.AUDIO);
    }

    public static long getAudioDuration(String path, AssetFileDescriptor afd) {
        return getDuration(path, afd);
    }

    public static long getPathDuration(String path) {
        return MediaInfoUtils.getAudioDuration(path);
    }

    public static long getDescriptorDuration(AssetFileDescriptor afd) {
        return MediaInfoUtils.getAssetAudioDuration(afd);
    }

    public static double getFileDuration(String path) {
        return MediaInfoUtils.getAudioDuration(path);
    }

    public static double getAssetDuration(AssetFileDescriptor afd) {
        return MediaInfoUtils.getAssetAudioDuration(afd);
    }

    public static void releaseAudioSource(String path, AssetFileDescriptor afd) {
        MediaInfoUtils.closeAudio(path, afd);
    }

    /** Forgets everything read so far (the editor is closing). */
    public static void release() {
        MediaInfoUtils.releaseAll();
    }
}
