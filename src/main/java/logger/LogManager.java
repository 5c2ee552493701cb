/*
 * Picks the files to upload by formatting each file name with LogFileUtils.formatDate and
 * comparing the result with the requested days, then runs a new LogFileSender on each match, all
 * sharing one listener.
 */
package logger;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import logupload.LogFileSender;
import logupload.LogFileUtils;
import logupload.ResponseListener;

/**
 * Uploads the log files of the given days (yyyy-MM-dd), one sender per file.
 */
public final class LogManager {

    private LogManager() {
    }

    public static void upload(Context context, String[] dates, ResponseListener listener) {
        File dir = LogFiles.getDir();
        // Before LogFileManager.init, or with no days given, it returns without sending or calling
        // the listener.
        if (dir == null || dates == null || dates.length == 0) {
            return;
        }
        List<String> days = Arrays.asList(dates);
        for (String name : LogFiles.getFileNames()) {
            if (!days.contains(LogFileUtils.formatDate(name))) {
                continue;
            }
            LogFileSender sender = new LogFileSender().setListener(listener);
            sender.setSendLogFile(new File(dir, name));
            sender.run();
        }
    }
}
