package com.dorratec.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import appcontext.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files, paths and content URIs: names and extensions, sizes, copies, deletion, and URIs for
 * local files (through the app's file provider, "{package}.fileprovider").
 */
public final class FileUtils2 {
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "mov", "m4v", "3gp", "avi", "mkv", "webm", "ts"};

    private FileUtils2() {
    }

    private static Context app() {
        return AppContextHolder.getInstance().getContext();
    }

    // ---- names

    /** The last part of a path or URL, without a query or fragment: "a/b/c.jpg?x=1" gives "c.jpg". */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String p = path;
        int cut = indexOfAny(p, '?', '#');
        if (cut >= 0 && p.contains("://")) {
            p = p.substring(0, cut);
        }
        int slash = Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\'));
        return p.substring(slash + 1);
    }

    private static int indexOfAny(String s, char a, char b) {
        int i = s.indexOf(a);
        int j = s.indexOf(b);
        return i < 0 ? j : (j < 0 ? i : Math.min(i, j));
    }

    public static String getName(String path) {
        return getFileName(path);
    }

    /** The file name without its extension: "a/b/c.tar.gz" gives "c.tar". */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getBaseName(String path) {
        return getFileNameWithoutExtension(path);
    }

    /** The extension without the dot, "" when there is none: "c.JPG" gives "JPG". */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String getExtension(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = app().getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (!TextUtils.isEmpty(ext)) {
                return ext;
            }
            return getExtension(getFileNameFromUri(uri));
        }
        return getExtension(uri.getPath());
    }

    public static String getFileExtension(String path) {
        return getExtension(path);
    }

    public static String getExtensionOrDefault(String extension, String defaultExtension) {
        return TextUtils.isEmpty(extension) ? defaultExtension : extension;
    }

    /** The display name of a content URI, or the last path part of another URI. */
    public static String getFileNameFromUri(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = app().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // fall back to the path
            }
        }
        return getFileName(uri.getPath());
    }

    // ---- kinds of path

    public static boolean isVideoFile(String path) {
        String ext = getExtension(path).toLowerCase(Locale.US);
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideo(String path) {
        return isVideoFile(path);
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }

    /** Whether the text is a URI with a scheme (content://, file://, http://...). */
    public static boolean isUri(String path) {
        return path != null && path.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");
    }

    /** A file on this phone: a file:// URI or a plain path, not content:// or a web address. */
    public static boolean isLocalFile(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return scheme == null || ContentResolver.SCHEME_FILE.equals(scheme);
    }

    /** Content on this phone: a file or a content provider's item (no web address). */
    public static boolean isLocalUri(Uri uri) {
        return uri != null && (isLocalFile(uri) || ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()));
    }

    // ---- existence

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isFile(String path) {
        return isFileExists(path);
    }

    /** A path of an existing, readable file. */
    public static boolean isValidPath(String path) {
        return isFileExists(path) && new File(path).canRead();
    }

    public static boolean isDirEmpty(File dir) {
        String[] names = dir == null ? null : dir.list();
        return names == null || names.length == 0;
    }

    // ---- folders and deletion

    /** Makes the folder and its parents; true when it is there afterwards. */
    public static boolean createDirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean createDirs(String path) {
        return !TextUtils.isEmpty(path) && createDirs(new File(path));
    }

    public static boolean ensureDir(String path) {
        return createDirs(path);
    }

    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return TextUtils.isEmpty(path) || delete(new File(path));
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean deletePath(String path) {
        return delete(path);
    }

    /** Deletes a media item by its content URI (a file:// URI deletes the file). */
    public static boolean deleteUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (isLocalFile(uri)) {
            return delete(uri.getPath());
        }
        try {
            return app().getContentResolver().delete(uri, null, null) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Sets one column of a media item, e.g. ("is_pending", "0") once it is written. */
    public static int updateUriColumn(Uri uri, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return app().getContentResolver().update(uri, values, null, null);
    }

    // ---- sizes

    public static long getFileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    /** The size in bytes of a file or content item, 0 when unknown. */
    public static long getFileSize(Uri uri) {
        if (uri == null) {
            return 0;
        }
        if (isLocalFile(uri)) {
            return getFileSize(uri.getPath());
        }
        try (Cursor cursor = app().getContentResolver().query(uri, new String[]{OpenableColumns.SIZE},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // unknown size
        }
        return 0;
    }

    public static long getSize(Uri uri) {
        return getFileSize(uri);
    }

    // ---- paths of URIs

    /** The file path behind a file:// or media content URI, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (isLocalFile(uri)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // no path
            }
        }
        return null;
    }

    public static String getPath(Uri uri) {
        return getPath(app(), uri);
    }

    public static String getPathFromUri(Uri uri) {
        return getPath(app(), uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Uri uri) {
        return getPath(app(), uri);
    }

    public static String getFilePath(Uri uri) {
        return getPath(app(), uri);
    }

    /**
     * A URI that other apps may open for a local file: the app's file provider's, or a file://
     * URI when the provider does not serve that folder.
     */
    public static Uri getUri(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    public static Uri getFileUri(Context context, String path) {
        return getUri(context, path);
    }

    public static Uri toUri(Context context, String path) {
        return getUri(context, path);
    }

    public static Uri pathToUri(Context context, String path) {
        return getUri(context, path);
    }

    // ---- reading and writing

    public static byte[] readBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1) {
                off += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    private static InputStream open(Context context, String source) throws IOException {
        if (isUri(source)) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(source));
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            return in;
        }
        return new FileInputStream(source);
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    /** Copies a file or content URI (as text) to a file path; true when done. */
    public static boolean copy(String source, String target) {
        File targetFile = new File(target);
        if (targetFile.getParentFile() != null) {
            createDirs(targetFile.getParentFile());
        }
        try (InputStream in = open(app(), source); OutputStream out = new FileOutputStream(targetFile)) {
            pipe(in, out);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Copies a file into a content URI (e.g. a new gallery item); true when done. */
    public static boolean copyFile(Context context, String path, Uri target) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = context.getContentResolver().openOutputStream(target, "wt")) {
            if (out == null) {
                return false;
            }
            pipe(in, out);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean copyToUri(Context context, String path, Uri target) {
        return copyFile(context, path, target);
    }

    public static boolean saveToUri(Context context, String path, Uri target) {
        return copyFile(context, path, target);
    }

    /** Writes the bytes into a content URI; true when done. */
    public static boolean writeBytes(Context context, byte[] data, Uri target) {
        if (data == null || target == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(target, "wt")) {
            if (out == null) {
                return false;
            }
            out.write(data);
            out.flush();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static boolean saveBytes(Context context, byte[] data, Uri target) {
        return writeBytes(context, data, target);
    }

    // ---- media store

    /** Lets the gallery know of a new or changed file (a file:// URI or a path). */
    public static void notifyMediaStore(Uri uri) {
        if (uri == null) {
            return;
        }
        String path = isLocalFile(uri) ? uri.getPath() : getPath(app(), uri);
        if (!TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(app(), new String[]{path}, null, null);
        }
    }

    public static void scanUri(Uri uri) {
        notifyMediaStore(uri);
    }
}
