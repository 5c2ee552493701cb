package com.dorratec.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import appcontext.AppContextHolder;

import java.io.File;
import java.util.Locale;

/**
 * The app's folders and new gallery items. The app's files live in its own external folder
 * (internal storage when none is mounted), one sub-folder per use; photos and videos that the
 * user keeps go to the gallery under DCIM/{@value #GALLERY_FOLDER}.
 */
public final class FileUtil {
    public static final String GALLERY_FOLDER = "ZYPlay" + File.separator + "Camera";   // the album reads the camera folders (StoragePaths)

    private FileUtil() {
    }

    private static Context app() {
        return AppContextHolder.getInstance().getContext();
    }

    // ---- folders

    /** The root of the app's own files. */
    public static File getAppDir() {
        Context context = app();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** A folder under the app's root (made when missing), e.g. "Lut" or "edit/compose/". */
    public static File getDirectory(String name) {
        File dir = new File(getAppDir(), name);
        FileUtils2.createDirs(dir);
        return dir;
    }

    public static File getDir(String name) {
        return getDirectory(name);
    }

    public static File getCacheDir() {
        Context context = app();
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getDownloadDir() {
        return getDirectory("Download");
    }

    public static File getFirmwareDir() {
        return getDirectory("Firmware");
    }

    public static File getImageDir() {
        return getDirectory("Image");
    }

    public static File getRecordDir() {
        return getDirectory("Record");
    }

    /** Where downloaded app updates are kept. */
    public static File getSaveDir() {
        return getDirectory("Apk");
    }

    /** Free bytes where the app keeps its files. */
    public static long getFreeSpace() {
        return getAppDir().getUsableSpace();
    }

    public static long getAvailableSize() {
        return getFreeSpace();
    }

    // ---- gallery items

    static String mimeTypeOf(String fileName) {
        String ext = FileUtils2.getExtension(fileName).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = FileUtils2.isVideoFile(fileName) ? "video/mp4" : "image/jpeg";
        }
        return type;
    }

    /**
     * A new, empty gallery item named {@code fileName} for the app to write into: a video when
     * {@code video}, else a picture. Null when the gallery refuses it.
     */
    @SuppressWarnings("deprecation")
    public static Uri createUri(String fileName, boolean video) {
        ContentResolver resolver = app().getContentResolver();
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String mimeType = mimeTypeOf(fileName);
        if (video != mimeType.startsWith("video/")) {
            mimeType = video ? "video/mp4" : "image/jpeg";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + GALLERY_FOLDER);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), GALLERY_FOLDER);
            FileUtils2.createDirs(dir);
            values.put(MediaStore.MediaColumns.DATA, new File(dir, fileName).getAbsolutePath());
        }
        try {
            return resolver.insert(collection, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A new gallery item whose kind follows the name's extension (".mp4" a video). */
    public static Uri createMediaUri(String fileName) {
        return createUri(fileName, FileUtils2.isVideoFile(fileName));
    }

    public static Uri createSaveUri(String fileName) {
        return createMediaUri(fileName);
    }

    public static Uri createFileUri(String fileName, boolean video) {
        return createUri(fileName, video);
    }

    public static Uri createImageUri(String fileName) {
        return createUri(fileName, false);
    }

    public static Uri createVideoUri(String fileName) {
        return createUri(fileName, true);
    }

    // ---- items and files

    public static boolean writeBytes(Context context, byte[] data, Uri target) {
        return FileUtils2.writeBytes(context, data, target);
    }

    public static String getPath(Uri uri) {
        return FileUtils2.getPath(uri);
    }

    public static boolean delete(Uri uri) {
        return FileUtils2.deleteUri(uri);
    }

    public static boolean delete(String path) {
        return FileUtils2.delete(path);
    }

    public static boolean exists(String path) {
        return FileUtils2.exists(path);
    }

    public static boolean ensureDir(String path) {
        return FileUtils2.ensureDir(path);
    }

    /** A path of an existing file that is not empty. */
    public static boolean isValidFile(String path) {
        return FileUtils2.isFileExists(path) && new File(path).length() > 0;
    }
}
