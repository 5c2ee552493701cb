/*
 * Handles LUT files in the app's "Lut" directory. It lists entries whose names end in .cube, .3dl
 * or .m3d as LutParam name/path pairs, and builds names with a timestamp suffix. It renames files
 * in place with File.renameTo and deletes them. It also hands LutParams to DownLoadHelper as
 * DownloadEntity items that target the same directory. Renaming goes through replaceInFileName,
 * which edits only the last path segment, then renameFileWithName performs the move.
 */
package camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.net.api.entity.DownloadEntity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.videotransmission.param.LutParam;
import com.zy.gpunodeslib.ResourcesUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LutFileUtils {

    public static boolean isLutFileValid(String filePath) {
        return ResourcesUtils.isLutValidWithFileName(filePath);
    }

    /**
     * The delete result is ignored, and a missing file is a silent no-op.
     */
    public static void deleteFile(String lutFilePath) {
        File file = new File(lutFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean deleteLutFile(LutParam lutParam) {
        // Returns false both when the file does not exist and when deletion fails.
        return new File(lutParam.getPath()).delete();
    }

    public static void downloadLut(LutParam lutParam, DownLoadHelper.OnDownloadFileCallback callback, DownLoadHelper.CancelControl cancelControl) {
        DownLoadHelper.getInstance().startThreadPoolDownLoad(toDownloadEntity(lutParam), callback, cancelControl);
    }

    public static void downloadLuts(List<LutParam> lutParams, DownLoadHelper.OnDownloadFileCallback callback, DownLoadHelper.CancelControl cancelControl) {
        // The whole list is converted first; an empty list yields an empty entity list.
        DownLoadHelper.getInstance().startThreadPoolDownLoad(toDownloadEntities(lutParams), callback, cancelControl);
    }

    /**
     * Returns null, not an empty list, when the Lut path is not a directory, so callers must
     * null-check. An existing but empty directory gives an empty list.
     */
    public static List<LutParam> listLutParams() {
        String dirPath = FileUtils.getDirectory("Lut").getAbsolutePath();
        File filePath = new File(dirPath);
        List<LutParam> lutParams;

        if (filePath.isDirectory()) {
            lutParams = new ArrayList<>();

            // 列出当前目录下所有对象
            String[] subFileNames = filePath.list();

            // 在 lut 文件夹列出符合 lut 格式的名称
            for (int i = 0; i < subFileNames.length; i++) {
                String subFileName = subFileNames[i];
                // Only the file name is checked here; file contents are not validated (see
                // isLutFileValid).
                if (isLutFileName(subFileName)) {
                    // Example: "warm.cube" becomes LutParam("warm", dirPath + separator +
                    // "warm.cube").
                    lutParams.add(new LutParam(getNameWithoutExtension(subFileName),
                            dirPath + File.separator + subFileName));
                }
            }

        } else {
            lutParams = null;
        }
        return lutParams;
    }

    /**
     * @param filePath 任意文件路径
     * @return 文件全名，带后缀
     */
    public static String getFileNameWithExtension(@NonNull String filePath) {
        // With no separator, lastIndexOf gives -1, so the substring starts at 0 and the whole
        // string is returned.
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }

    public static String getFileName(@NonNull String filePath) {
        return FileUtils2.getFileName(filePath);
    }

    public static String getExtension(@NonNull String lutFileFullName) {
        // Takes the text after the last dot. With no dot, the whole string comes back unchanged.
        return lutFileFullName.substring(lutFileFullName.lastIndexOf(".") + 1);
    }

    /**
     * 文件全名不带后缀
     */
    public static String getNameWithoutExtension(@NonNull String lutFileFullName) {
        // Cuts at the last dot, so "a.b.cube" gives "a.b"; a name without a dot is returned whole.
        return lutFileFullName.substring(0, getLastIndexOfOrLength(lutFileFullName, "."));
    }

    @Deprecated
    public static String getFileNameLegacy(@NonNull String lutFileFullName) {
        return FileUtils2.getFileName(lutFileFullName);
    }

    /**
     * @return: 返回去掉文件后缀的文件名，不带时间戳
     */
    public static String getBaseLutName(@NonNull String lutFileFullName) {
        return getNameWithoutExtension(lutFileFullName);
    }

    public static String getTimestampSuffix() {
        // The pattern starts with a space, so the suffix is separated from the name it is appended
        // to. Default locale and time zone apply.
        SimpleDateFormat formatter = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String timestamp = formatter.format(date);
        return timestamp;
    }

    public static String buildTimestampedName(String lutFileName) {
        // Example: "warm.cube" becomes "warm" plus the suffix " yyyy-MM-dd HH:mm:ss" (formatted
        // with the current time) plus ".cube".
        return getBaseLutName(lutFileName)
                + getTimestampSuffix()
                + "." + getExtension(lutFileName);
    }

    // 根据文件后缀判断文件是否是 lut 文件
    public static boolean isLutFileName(@NonNull String lutFullNameWithExtension) {
        // The match is case-sensitive, so "x.CUBE" is not treated as a LUT file.
        if (lutFullNameWithExtension.endsWith(".cube")) {
            return true;
        } else if (lutFullNameWithExtension.endsWith(".3dl")) {
            return true;
        } else if (lutFullNameWithExtension.endsWith(".m3d")) {
            return true;
        }
        return false;
    }

    // 判断网络
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network. Otherwise the network
        // must be both connected-or-connecting and available.
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isConnectedOrConnecting() || !networkinfo.isAvailable()) {
            return false;
        }
        return true;
    }

    // 找不到分隔符时返回字符串长度
    public static int getLastIndexOfOrLength(@NonNull String fileName, @NonNull String wishToCut) {
        // Example: "warm.cube" gives 4, and "warm" gives 4 as well (its length), so cutting at
        // this index never throws.
        int lastIndex = fileName.lastIndexOf(wishToCut);
        if (lastIndex < 0) {
            lastIndex = fileName.length();
        }
        return lastIndex;
    }

    // 若 renameLutParam 成功就返回新的 LutParam 给 UI
    @Nullable
    public static LutParam renameLutParam(LutParam lutParam, String newLutName) {
        // The new path is built by replacing the name text inside the last path segment. The
        // returned name is then reread from that new path.
        String lutFilePath = lutParam.getPath();
        String lutName = lutParam.getName();
        // The old name searched for is the LutParam name without extension. Example: path
        // /d/Lut/warm.cube, name "warm", new "cool" gives /d/Lut/cool.cube and the result
        // LutParam("cool", "/d/Lut/cool.cube"). If renameTo fails, null is returned.
        String newLutFilePath = replaceInFileName(lutFilePath, lutName, newLutName);
        return renameFileWithName(lutFilePath, lutName, newLutName) ?
                new LutParam(getNameWithoutExtension(getFileNameWithExtension(newLutFilePath)), newLutFilePath)
                : null;
    }

    public static boolean renameFile(String lutFilePath, String newLutName) {
        // The text returned by FileUtils2.getFileName is what gets replaced by newLutName in the
        // last path segment.
        String lutFullNameWithExtension = getFileName(lutFilePath);
        return renameFileWithName(lutFilePath, lutFullNameWithExtension, newLutName);
    }

    public static boolean renameFileWithName(String lutFilePath, String lutFullNameWithExtension, String newLutName) {
        // Only the first occurrence of the old name within the last path segment is swapped.
        String newLutFilePath = replaceInFileName(lutFilePath, lutFullNameWithExtension, newLutName);
        // If the old name is not found in the last segment, the target path equals the source
        // path. renameTo returns false on failure and throws nothing.
        return new File(lutFilePath).renameTo(new File(newLutFilePath));
    }

    private static String replaceInFileName(String filePath, String oldName, String newName) {
        // The search starts after the last separator, so a directory with the same name is left
        // alone. For "/warm/warm.cube" with old "warm", only the file part changes.
        int start = filePath.indexOf(oldName, filePath.lastIndexOf(File.separator) + 1);
        if (start < 0) {
            return filePath;
        }
        return filePath.substring(0, start) + newName + filePath.substring(start + oldName.length());
    }

    public static boolean renameWithTimestamp(String lutFilePath) {
        String lutFullNameWithExtension = getFileName(lutFilePath);
        // The timestamp is appended to the name from getFileName, and that text becomes the new
        // name.
        return renameFile(lutFilePath, lutFullNameWithExtension + getTimestampSuffix());
    }

    public static DownloadEntity toDownloadEntity(LutParam lutParam) {
        // Passes the LutParam's path, the Lut directory's absolute path, and an empty string to
        // DownloadEntity.
        return new DownloadEntity(lutParam.getPath(), FileUtils.getDirectory("Lut").getAbsolutePath(), "");
    }

    public static List<DownloadEntity> toDownloadEntities(List<LutParam> lutParams) {
        List<DownloadEntity> downloadEntitys = new ArrayList<>();
        // Order is kept one-to-one; a null list throws here.
        for (LutParam lutParam : lutParams) {
            downloadEntitys.add(toDownloadEntity(lutParam));
        }
        return downloadEntitys;
    }

}
