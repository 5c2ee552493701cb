package logger;

import java.io.File;

import logfile.LogFileManager;

/**
 * The log files that wait for upload: the files in the app's log folder (LogFileManager).
 */
public final class LogFiles {

    private LogFiles() {
    }

    /** The folder of the log files, or null before LogFileManager.init. */
    public static File getDir() {
        return LogFileManager.getLogDir();
    }

    /** The names of the files in the log folder; empty when there is none. */
    public static String[] getFileNames() {
        File dir = getDir();
        String[] names = dir == null ? null : dir.list();
        return names == null ? new String[0] : names;
    }
}
