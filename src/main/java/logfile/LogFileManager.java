package logfile;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logupload.LogFileUtils;

/**
 * The app's log files: one file a day under the app's files/log folder. init says whether lines
 * also go to logcat and whether they are saved to the files at all.
 */
public final class LogFileManager {
    public static final String DIR = "log";

    private static volatile File logDir;
    private static volatile boolean printToConsole;
    private static volatile boolean saveToFile;

    private LogFileManager() {
    }

    public static void init(Context context, boolean console, boolean save) {
        printToConsole = console;
        saveToFile = save;
        File dir = new File(context.getFilesDir(), DIR);
        if (save && !dir.isDirectory()) {
            dir.mkdirs();
        }
        logDir = dir;
    }

    public static File getLogDir() {
        return logDir;
    }

    /** Today's file, or null before init. */
    public static File getTodayFile() {
        File dir = logDir;
        if (dir == null) {
            return null;
        }
        // named by the day's start in milliseconds, as LogFileUtils reads the names back
        return new File(dir, LogFileUtils.startOfToday() + ".log");
    }

    public static synchronized void write(String tag, String message) {
        if (printToConsole) {
            Log.i(tag, String.valueOf(message));
        }
        File file = getTodayFile();
        if (!saveToFile || file == null) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(time + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.w("LogFileManager", "write failed", e);
        }
    }
}
