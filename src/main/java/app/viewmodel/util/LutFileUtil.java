/*
 * Manages LUT files in the app's "Lut" directory. It lists files ending in .cube, .3dl or .m3d as
 * DownloadRequest name/path pairs and deletes or renames them on disk. It passes downloads to
 * DownLoadHelper's thread pool after turning each request into a DownloadEntity aimed at that
 * directory. Name helpers split at the last separator and the last dot, and renames replace the
 * old name only within the file-name part. It also reports whether a network is usable.
 */
package app.viewmodel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.net.api.entity.DownloadEntity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.zy.gpunodeslib.ResourcesUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * LUT 文件工具
 */
public class LutFileUtil {

    public static boolean isLutValid(String path){
        return ResourcesUtils.isLutValidWithFileName(path);
    }

    /**
     * Deletes only if the file exists and ignores the result, unlike deleteLut, which returns it.
     */
    public static void deleteFile(String path){
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
    }

    public static boolean deleteLut(DownloadRequest param) {
        File file = new File(param.getPath());
        return file.delete();
    }

    public static void downloadLut(DownloadRequest param, DownLoadHelper.OnDownloadFileCallback call, DownLoadHelper.CancelControl cancelControl) {
        DownLoadHelper.getInstance().startThreadPoolDownLoad(toDownloadEntity(param), call, cancelControl);
    }

    public static void downloadLuts(List<DownloadRequest> params, DownLoadHelper.OnDownloadFileCallback call, DownLoadHelper.CancelControl cancelControl) {
        DownLoadHelper.getInstance().startThreadPoolDownLoad(toDownloadEntities(params), call, cancelControl);
    }

    /**
     * Returns null, not an empty list, when the Lut path is not a directory. Non-LUT files are
     * skipped, and names drop their last extension: warm.cube gives name warm and path
     * dir/warm.cube.
     */
    public static List<DownloadRequest> listLuts() {
        String folder = FileUtil.getDirectory("Lut").getAbsolutePath();
        List<DownloadRequest> params = new ArrayList<>();
        File f = new File(folder);
        if (f.isDirectory()) {
            String[] filelist = f.list();
            for (int i = 0; i < filelist.length; i++) {
                if (isLutFile(filelist[i]))
                    params.add(
                            new DownloadRequest(
                                    getNameWithoutExtension(filelist[i]),
                                    folder + File.separator + filelist[i]
                            )
                    );
            }
            return params;
        } else {
            return null;
        }
    }

    public static String getFileName(@NonNull String path) {
        // With no separator, lastIndexOf returns -1, so the whole path comes back.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    public static String getBaseName(@NonNull String path) {
        return FileUtils2.getBaseName(path);
    }

    public static String getExtension(@NonNull String fileName) {
        // With no dot, the whole name comes back as the extension; for example, readme gives
        // readme.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    public static String getNameWithoutExtension(@NonNull String fileName) {
        // Cuts at the last dot only: a.b.cube gives a.b, and a name without a dot is returned
        // whole.
        return fileName.substring(0, indexOfOrEnd(fileName, "."));
    }

    @Deprecated
    public static String getBaseNameLegacy(@NonNull String fileName) {
        return FileUtils2.getBaseName(fileName);
    }

    /**
     * 与 getNameWithoutExtension 相同：去掉最后一个点之后的扩展名
     */
    public static String getStemName(@NonNull String fileName) {
        return getNameWithoutExtension(fileName);
    }

    public static String getTimeStamp() {
        // The pattern begins with a space, so appended stamps are separated from the name by a
        // space.
        SimpleDateFormat df = new SimpleDateFormat(" yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return df.format(date);
    }

    public static String buildUniqueName(String file) {
        // film.cube becomes film, a space, the date-time, then .cube.
        return getNameWithoutExtension(file) + getTimeStamp() +"."+ getExtension(file);
    }

    public static boolean isLutFile(@NonNull String fileName) {
        // The suffix check is case-sensitive, so FILM.CUBE is not treated as a LUT file.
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

    public static boolean isNetworkAvailable(Context context) {
        // 获取手机所有连接管理对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Available only when an active network exists, is connected or connecting, and reports
        // itself available.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    public static int indexOfOrEnd(@NonNull String fileName, @NonNull String delimiter) {
        // Last index of delimiter, or the string length when it is absent, so substring(0, result)
        // keeps the whole name.
        int nameLength = fileName.lastIndexOf(delimiter);
        if (nameLength < 0) {
            nameLength = fileName.length();
        }
        return nameLength;
    }

    @Nullable
    public static DownloadRequest renameLut(DownloadRequest param, String rename) {
        String url = param.getPath();
        String name = param.getName();
        String newFileUrl = replaceInFileName(url, name, rename);
        if (renamePath(url, name, rename)) {
            return new DownloadRequest(getNameWithoutExtension(
                    getFileName(
                            newFileUrl
                    )
            ), newFileUrl);
        } else {
            return null;
        }
    }

    public static boolean renameFile(String file, String rename) {
        // The base name from FileUtils2 is the text replaced inside the file-name part.
        String oldName = FileUtils2.getBaseName(file);
        return renamePath(file, oldName, rename);
    }

    public static boolean renamePath(String file, String oldName, String newName) {
        String newFile = replaceInFileName(file, oldName, newName);
        File fromFile = new File(file);
        File toFile = new File(newFile);
        return fromFile.renameTo(toFile);
    }

    private static String replaceInFileName(String file, String oldName, String newName) {
        // Searching starts after the last separator, so matching text in directory names is
        // untouched. Only the first match in the file name is replaced; if there is no match, the
        // path comes back unchanged and renameTo targets the same path.
        int start = file.indexOf(oldName, file.lastIndexOf(File.separator) + 1);
        if (start < 0) {
            return file;
        }
        return file.substring(0, start) + newName + file.substring(start + oldName.length());
    }

    public static boolean renameWithTimestamp(String file) {
        // The stamp goes after the base name, so the extension stays at the end.
        String oldName = FileUtils2.getBaseName(file);
        return renameFile(
                file,
                oldName + getTimeStamp()
        );
    }

    public static DownloadEntity toDownloadEntity(DownloadRequest param) {
        // Every entity targets the Lut directory, with an empty third argument.
        return new DownloadEntity<>(param.getPath(), FileUtil.getDirectory("Lut").getAbsolutePath(), "");
    }

    public static List<DownloadEntity> toDownloadEntities(List<DownloadRequest> params) {
        List<DownloadEntity> entities = new ArrayList<>();
        for (DownloadRequest param : params) {
            entities.add(toDownloadEntity(param));
        }
        return entities;
    }

}
