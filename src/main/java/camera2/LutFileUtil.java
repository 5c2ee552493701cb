/*
 * Handles lookup-table files (.cube, .3dl, .m3d) kept in the app's "Lut" directory: listing,
 * checking, downloading, deleting, renaming and backing them up. Each file travels as a NamedValue
 * whose name is the file name without extension and whose value is its full path, or a URL for
 * downloads. Renaming and backup both end in renameFile, which rewrites only the last path segment
 * and calls File.renameTo. The name helpers split at the last dot and the last separator.
 */
package camera2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.net.api.entity.DownloadEntity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.videotransmission.param.NamedValue;
import com.zy.gpunodeslib.ResourcesUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LutFileUtil {

    /**
     * Returns an entry for each top-level name with a LUT suffix, named by stripExtension and
     * valued with the full path, and returns null rather than an empty list when the path is not a
     * directory. Example: "a.cube" gives name "a" and value lutDir + separator + "a.cube".
     */
    public static List<NamedValue> listLutFiles() {
        //仅读取第一层目录
        String lutDir = AppDirs.getDirectory("Lut").getAbsolutePath();
        List<NamedValue> result = new ArrayList<>();
        File file = new File(lutDir);
        if (file.isDirectory()) {
            String[] lists = file.list();
            for (int i = 0; i < lists.length; i++) {
                if (isLutFileName(lists[i])) {
                    result.add(new NamedValue(stripExtension(lists[i]), lutDir + File.separator + lists[i]));
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * True only when there is an active network that is connected or connecting and also reported
     * available; no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting() && info.isAvailable());
    }

    public static boolean isLutValid(String lutFilePath) {
        return ResourcesUtils.isLutValidWithFileName(lutFilePath);
    }

    /**
     * The NamedValue's value is used as the URL, and a single entity aimed at the Lut directory
     * goes to the shared DownLoadHelper pool along with the callback and cancel control.
     */
    public static void downloadLut(NamedValue value,
                                   DownLoadHelper.OnDownloadFileCallback callback,
                                   DownLoadHelper.CancelControl cancelControl) {
        DownloadEntity downloadEntity = toDownloadEntity(value);
        DownLoadHelper.getInstance().startThreadPoolDownLoad(downloadEntity, callback, cancelControl);
    }

    /**
     * Returns File.delete's result, so a missing or undeletable file gives false.
     */
    public static boolean deleteLut(NamedValue value) {
        File lutFile = new File(value.getValue());
        return lutFile.delete();
    }

    /**
     * Renames on disk through renameFile and returns a new NamedValue on success or null on
     * failure. Example: name "old" with newName "new" turns ".../old.cube" into ".../new.cube"
     * named "new".
     */
    @Nullable
    public static NamedValue renameLut(NamedValue oldValue, String newName) {
        //LUTPortraitCoverageV2 (5).cube
        final String oldFilePath = oldValue.getValue();
        String oldValueName = oldValue.getName();
        // Built the same way renameFile builds its destination, keeping the directory and
        // replacing inside the file name, so the returned value points at the renamed file.
        final String newFilePath = oldFilePath.substring(0, oldFilePath.lastIndexOf(File.separator) + 1)
                + getFileName(oldFilePath).replace(oldValueName, newName);
        if (renameFile(oldFilePath, oldValueName, newName)) {
            return new NamedValue(stripExtension(getFileName(newFilePath)), newFilePath);
        } else {
            return null;
        }
    }

    /**
     * Renames in place, appending getTimestamp to the base name that FileUtils2 reports, by way of
     * renameBaseName, so the file stays in its directory.
     */
    public static boolean backupFile(String lutFilePath) {
        String newName = FileUtils2.getFileNameWithoutExtension(lutFilePath) + getTimestamp();
        return renameBaseName(lutFilePath, newName);
    }

    /**
     * Batch form of downloadLut: each item's value becomes an entity for the Lut directory, and
     * the whole list goes to the pool in one call.
     */
    public static void downloadLuts(List<NamedValue> items, DownLoadHelper.OnDownloadFileCallback callback,
                                    DownLoadHelper.CancelControl cancelControl) {
        List<DownloadEntity> downItems = toDownloadEntities(items);
        DownLoadHelper.getInstance().startThreadPoolDownLoad(downItems, callback, cancelControl);
    }


    /**
     * The pattern begins with a space, so the time stays apart from the name it follows; it uses
     * the default locale and time zone.
     */
    public static String getTimestamp() {
        return new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns the last index of needle, or the length when needle is absent, so substring(0,
     * result) keeps the whole string. Example: ("a.b.cube", ".") gives 3, and ("abc", ".") also
     * gives 3.
     */
    public static int indexOfOrLength(@NonNull String name, @NonNull String needle) {
        int idx = name.lastIndexOf(needle);
        if (idx < 0) {
            return name.length();
        } else {
            return idx;
        }
    }

    public static String getFileStem(@NonNull String filePath) {
        return FileUtils2.getFileNameWithoutExtension(filePath);
    }

    /**
     * 与 {@link #getFileStem(String)} 相同
     *
     * @param name
     */
    @Deprecated
    public static String getFileStemLegacy(@NonNull String name) {
        return FileUtils2.getFileNameWithoutExtension(name);
    }

    /**
     * Suffix match is case-sensitive, so "x.CUBE" is rejected.
     */
    public static boolean isLutFileName(@NonNull String fileName) {
        if (fileName.endsWith(".cube")) {
            return true;
        }
        if (fileName.endsWith(".3dl")) {
            return true;
        }
        if (fileName.endsWith(".m3d")) {
            return true;
        }
        return false;
    }


    /**
     * example:
     * "L U T P o r t r a i t C o v e r a g e V 2   ( 5 ) . c u b e"
     *
     * @param name
     * @return "L U T P o r t r a i t C o v e r a g e V 2   ( 5 )"
     */
    public static String getBaseName(@NonNull String name) {
        return stripExtension(name);
    }

    /**
     * 在文件名和扩展名之间插入时间戳
     */
    public static String appendTimestamp(String fileName) {
        // Example: "a.cube" gives "a", then the timestamp, then ".cube".
        return stripExtension(fileName) + getTimestamp() + "." + getFileExtension(fileName);
    }

    /**
     * Cuts at the last dot; a name without a dot comes back whole. Example: "a.b.cube" gives
     * "a.b".
     */
    public static String stripExtension(@NonNull String name) {
        return name.substring(0, indexOfOrLength(name, "."));
    }

    /**
     * @param name
     * @return 不包含. example: "3dl"
     */
    public static String getFileExtension(@NonNull String name) {
        // With no dot, lastIndexOf yields -1 and the whole name is returned.
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * 获取路径中最后一个分隔符之后的部分
     */
    public static String getFileName(@NonNull String filePath) {
        // With no separator, lastIndexOf yields -1 and the whole path is returned.
        return (filePath.substring(filePath.lastIndexOf(File.separator) + 1));
    }

    /**
     * 将路径中的 oldFileName 替换为 newFileName 后重命名文件
     *
     * @param src
     * @param oldFileName
     * @param newFileName
     * @return 是否重命名成功
     */
    public static boolean renameFile(String src, String oldFileName, String newFileName) {
        // String.replace substitutes every occurrence of oldFileName in the file name part of
        // src; directory parts are kept.
        int nameStart = src.lastIndexOf(File.separator) + 1;
        String dest = src.substring(0, nameStart) + src.substring(nameStart).replace(oldFileName, newFileName);
        File file = new File(src);
        // Failure shows only as a false return from renameTo.
        return file.renameTo(new File(dest));
    }

    /**
     * @param newBaseName 不包含扩展名
     * @return 是否重命名成功
     */
    public static boolean renameBaseName(String src, String newBaseName) {
        // The base name text is replaced wherever it occurs in the file name, by way of
        // renameFile.
        return renameFile(src, FileUtils2.getFileNameWithoutExtension(src), newBaseName);
    }

    /**
     * Missing files are skipped, and the result of delete is discarded.
     */
    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * No file name is chosen here; only the URL and the Lut directory are passed.
     */
    public static DownloadEntity toDownloadEntity(NamedValue value) {
        String url = value.getValue();
        String directory = AppDirs.getDirectory("Lut").getAbsolutePath();
        String fileName = "";
        return new DownloadEntity(url, directory, fileName);
    }

    /**
     * One entity per item, in input order; a null list throws at the loop.
     */
    public static List<DownloadEntity> toDownloadEntities(List<NamedValue> lutItems) {
        List<DownloadEntity> results = new ArrayList<>();
        for (NamedValue lut : lutItems) {
            results.add(toDownloadEntity(lut));
        }
        return results;
    }
}
