/*
 * File-system and asset helpers built on java.io.File and AssetManager. They report failure
 * through return values (false, null or no effect) and do not throw. isValidFile, ensureDir,
 * exists and delete only forward to isNonEmptyFile, createDirectory, isFile and deleteRecursively.
 * computeSize adds into the shared static totalSize and never resets it, so each measurement adds
 * onto whatever total is already there.
 */
package app.util;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class FileUtil {

    public static final String TAG = "AssetsUtil";

    /**
     * Running byte count, added to by computeSize. Nothing in this class sets it back to zero.
     */
    public static long totalSize = 0;

    /**
     * determine whether assets file is exist
     *
     * @param manager  AssetManager
     * @param fileName asset file name
     */
    public static boolean assetExists(AssetManager manager, String fileName) {
        try {
            // Opening the stream proves the asset exists, and the stream is closed at once. Any
            // failure, including a missing name, gives false.
            manager.open(fileName).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String[] listAssets(AssetManager assetManager, String path) {
        try {
            // Returns null only when list throws; the failure is logged at debug level.
            return assetManager.list(path);
        } catch (Exception e) {
            Log.d(TAG, "no file");
            return null;
        }
    }

    public static boolean createDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File target = new File(path);
        // A regular file already at the path makes creation fail with false; it is not treated as
        // a directory.
        if (target.isFile()) {
            return false;
        }
        if (target.exists()) {
            return true;
        }
        // mkdirs also creates missing parent folders. It returns false if any level could not be
        // made.
        return target.mkdirs();
    }

    public static void deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File target = new File(path);
        if (!target.exists()) {
            return;
        }
        if (target.isFile()) {
            target.delete();
            return;
        }
        // Only the contents are visited and the directory itself is never deleted. After the call,
        // a tree of empty folders remains.
        if (target.isDirectory()) {
            File[] list = target.listFiles();
            // listFiles returns null when the folder cannot be read. That case and an empty folder
            // both end the call here.
            if (list == null || list.length == 0) {
                return;
            }
            for (int i = 0; i < list.length; i++) {
                deleteRecursively(list[i].getPath());
            }
        }
    }

    public static void computeSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File target = new File(path);
        if (target.isFile()) {
            totalSize += target.length();
            return;
        }
        if (target.isDirectory()) {
            File[] list = target.listFiles();
            // A directory that cannot be listed adds nothing to totalSize.
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.length; i++) {
                computeSize(list[i].getPath());
            }
        }
    }

    public static boolean isFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File target = new File(fileName);
        return target.exists() && target.isFile();
    }

    public static boolean isNonEmptyFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File target = new File(fileName);
        // Zero-length files count as invalid, as do directories and missing paths.
        return target.exists() && target.isFile() && (target.length() > 0);
    }

    /** A file that exists and is not empty; see isNonEmptyFile. */
    public static boolean isValidFile(String fileName) {
        return isNonEmptyFile(fileName);
    }

    /** Makes the folder when missing; see createDirectory. */
    public static boolean ensureDir(String path) {
        return createDirectory(path);
    }

    /** Whether a regular file is there; see isFile. */
    public static boolean exists(String fileName) {
        return isFile(fileName);
    }

    /** Deletes the file, or the files inside the folder; see deleteRecursively. */
    public static void delete(String path) {
        deleteRecursively(path);
    }

    public static boolean moveFile(String src, String dest) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return false;
        }
        File destFile = new File(dest);
        // The destination is removed first so renameTo does not meet an existing target. This
        // happens even when src is missing, so a false result may still have deleted dest.
        if (destFile.exists()) {
            destFile.delete();
        }
        File srcFile = new File(src);
        if (srcFile.exists()) {
            try {
                // renameTo reports an ordinary failure by returning false. The catch only handles
                // exceptions it throws.
                return srcFile.renameTo(new File(dest));
            } catch (Exception e) {
                LogUtil.error(TAG, "删除本地文件失败");
            }
        }
        return false;
    }
}
