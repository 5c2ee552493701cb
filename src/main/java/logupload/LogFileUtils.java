/*
 * Derives a timestamp from the digits before the first dot of a log file name and compares it with
 * a midnight value captured when the class loads. When the network is available, uploadLogs
 * uploads only names older than that midnight, after turning them into yyyy-MM-dd date strings.
 * The stream there chains ExpiredFileFilter, TimestampToDate and StringArrayFactory, and each of
 * them calls back into these static methods.
 */
package logupload;

import android.content.Context;

import com.dorratec.common.util.NetworkUtils;

import java.util.Arrays;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import logger.LogFiles;
import logger.LogManager;

/**
 * 文件工具类
 */
public class LogFileUtils {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    // 用于过滤文件
    public static long todayStart = startOfToday();

    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    public static boolean isBeforeToday(String filePath) {
        long timestamp = parseFileTimestamp(filePath);
        return timestamp < todayStart;
    }

    public static boolean isOutdated(String filePath) {
        return isBeforeToday(filePath);
    }

    public static String formatDate(String filePath) {
        long timestamp = parseFileTimestamp(filePath);
        Date date = new Date(timestamp);
        return DATE_FORMAT.format(date);
    }

    /**
     * Any failure returns 0, for example for "abc.log" or a null path. Because 0 is before today,
     * such names count as outdated.
     */
    public static long parseFileTimestamp(String filePath) {
        try {
            String[] split = filePath.split("\\.");
            return Long.parseLong(split[0]);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 上传日志
     */
    public static void uploadLogs(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        // 只上传当天0点之前的日志文件
        String[] logFiles = (String[]) Arrays.stream(LogFiles.getFileNames())
                .filter(new ExpiredFileFilter(0))
                .map(new TimestampToDate(0))
                .toArray(new StringArrayFactory(0));
        LogManager.upload(
                context,
                logFiles,
                // 上传回调
                null);
    }

    public static String[] newStringArray(int size) {
        return new String[size];
    }
}
