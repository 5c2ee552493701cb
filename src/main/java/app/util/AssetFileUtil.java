/*
 * Helpers for app assets and local files: listing and probing entries through an AssetManager, and
 * creating, testing, moving, deleting and sizing paths on disk. Each method checks its path
 * argument for null or empty first and reports failure by returning null, false or nothing rather
 * than by throwing. The size helper adds into the shared static totalSize, so callers reset it to
 * 0 before a new count.
 */
package app.util;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class AssetFileUtil {
    public static final String TAG = "AssetsUtil";

    //region 文件操作

    /**
     * 获取asset下的文件
     *
     * @param fileDir asset中的目录
     * @return 文件名列表，出错时为null
     */
    public static String[] listAssets(AssetManager assetManager, String fileDir) {
        String[] files = null;
        try {
            // Any exception from the listing is swallowed and logged, leaving files as null, so
            // callers must null-check the result.
            files = assetManager.list(fileDir);
        } catch (Exception e) {
            Log.d(TAG, "no file");
        }

        return files;
    }

    /**
     * 创建文件夹
     */
    public static boolean createDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A path held by a regular file cannot become a directory, so this reports failure instead
        // of calling mkdirs.
        if (file.isFile()) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    /**
     * 删除文件，或删除文件夹中的所有文件
     */
    public static void deleteRecursively(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        // Directories are walked depth-first and only the files beneath them are removed; the
        // directory entries themselves are left in place.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }
            for (File childFile : childFiles) {
                deleteRecursively(childFile.getPath());
            }
        }
    }

    /**
     * Running total in bytes, shared by all callers of calculateSize; it is never reset here, so
     * two counts in a row add up unless the caller zeroes it between them.
     */
    public static long totalSize = 0;

    /**
     * 统计文件或者目录下的文件大小，累加到 totalSize
     */
    public static void calculateSize(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = new File(fileName);
        if (file.isFile()) {
            // Example: a directory holding files of 100 and 250 bytes raises totalSize by 350.
            totalSize += file.length();
        } else if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null) {
                return;
            }
            for (File childFile : childFiles) {
                calculateSize(childFile.getPath());
            }
        }
    }


    /**
     * 指定的文件是否存在
     *
     * @return 是否存在
     */
    public static boolean fileExists(String filePath) {
        // 作为名字来说，不是一个合法的
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * 指定的文件是否存在且不为空
     *
     * @return 是否存在且不为空
     */
    public static boolean isNonEmptyFile(String filePath) {
        // 作为名字来说，不是一个合法的
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * 将源文件移动到目标位置
     *
     * @return 是否移动成功
     */
    public static boolean moveFile(String souFilePath, String tarFilePath) {
        if (TextUtils.isEmpty(souFilePath) || TextUtils.isEmpty(tarFilePath)) {
            return false;
        }
        //要覆盖的文件
        File tarFile = new File(tarFilePath);
        //如果文件存在就先删除
        if (tarFile.exists()) {
            // The existing target is removed first so the rename is not blocked by a file already
            // at that path; its return value is ignored.
            tarFile.delete();
        }
        //要移动的文件
        File souFile = new File(souFilePath);
        if (souFile.exists()) {
            try {
                return souFile.renameTo(new File(tarFilePath));
            } catch (Exception e) {
                Logger.error(TAG, "删除本地文件失败");
            }
        }
        return false;
    }

    /**
     * 指定文件是否存在assets中
     *
     * @return 是否存在
     */
    public static boolean assetExists(AssetManager assetsManager, String assetFilePath) {
        try {
            // Opening and closing a stream is used as the existence test, and any exception here,
            // missing file included, maps to false.
            assetsManager.open(assetFilePath).close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }
    //endregion
}
