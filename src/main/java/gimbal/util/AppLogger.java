/*
 * Mirrors log messages to Android logcat and to a text file in the app's external cache directory,
 * but only after setup has been called with isDebug true; until then every logging method returns
 * at once. Setup starts one background HandlerThread and builds a FileLogHandler on its looper.
 * Each logging call logs to logcat right away and posts the same text as a queued message, so file
 * writes happen off the caller's thread, in posting order. The handler opens the file through a
 * message it posts on construction, which therefore runs before any queued line.
 */
package gimbal.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import util.ArrayUtils;

public class AppLogger {
    public static final String TAG = "AppLog";
    public static boolean enabled = false;
    /**
     * Created once by setup and kept across later setup calls; the logging methods reach it only
     * after passing the enabled check.
     */
    public static FileLogHandler fileHandler;

    public static void debug(String msg) {
        if (!enabled) return;
        Log.d(TAG, msg);
        fileHandler.enqueue(msg);
    }

    public static void debugBytes(String msg, byte[] bytes) {
        if (!enabled) return;
        // Two spaces separate the message from the hex form of the bytes, and logcat and the file
        // receive the identical string.
        String msg1 = new StringBuilder().append(msg).append("  ").append(ArrayUtils.toHex(bytes)).toString();
        Log.d(TAG, msg1);
        fileHandler.enqueue(msg1);
    }

    public static void error(String msg) {
        if (!enabled) return;
        Log.e(TAG, msg);
        fileHandler.enqueue(msg);
    }

    public static void errorWithCause(String msg, Throwable tr) {
        if (!enabled) return;
        // Logcat gets the message plus the full stack trace, while the file line gets only the
        // message, two spaces and the throwable's toString.
        String msg1 = msg + "  " + tr;
        Log.e(TAG, msg, tr);
        fileHandler.enqueue(msg1);
    }

    public static void logThrowable(Throwable tr) {
        if (!enabled) return;
        String msg = "" + tr;
        // Logcat needs a non-null message, so a throwable without one is logged with an empty
        // string; the file still receives the throwable's toString.
        Log.e(TAG, tr.getMessage() != null ? tr.getMessage() : "", tr);
        fileHandler.enqueue(msg);
    }

    public static void info(String msg) {
        if (!enabled) return;
        Log.i(TAG, msg);
        fileHandler.enqueue(msg);
    }

    public static void infoBytes(String msg, byte[] bytes) {
        if (!enabled) return;
        String msg1 = new StringBuilder().append(msg).append("  ").append(ArrayUtils.toHex(bytes)).toString();
        Log.i(TAG, msg1);
        fileHandler.enqueue(msg1);
    }

    public static void setup(Context context, boolean isDebug) {
        enabled = isDebug;
        // A second setup while enabled reuses the existing handler, so one thread and one writer
        // exist; setup with false only silences logging and leaves any started thread running.
        if (enabled && fileHandler == null) {
            File logDir = context.getExternalCacheDir();
            HandlerThread logThread = new HandlerThread("AppLog");
            logThread.start();
            fileHandler = new FileLogHandler(logDir, logThread.getLooper());
        }
    }

    public static void verbose(String msg) {
        if (!enabled) return;
        Log.v(TAG, msg);
        fileHandler.enqueue(msg);
    }

    public static void warn(String msg) {
        if (!enabled) return;
        Log.w(TAG, msg);
        fileHandler.enqueue(msg);
    }

    public static void warnWithCause(String msg, Throwable tr) {
        if (!enabled) return;
        Log.w(TAG, msg, tr);
        fileHandler.enqueue(msg + "  " + tr);
    }

    public static void warnThrowable(Throwable tr) {
        if (!enabled) return;
        String msg = "" + tr;
        Log.w(TAG, tr.getMessage() != null ? tr.getMessage() : "", tr);
        fileHandler.enqueue(msg);
    }

    public static class FileLogHandler extends Handler {
        public static final int MSG_OPEN = 0;
        public static final int MSG_WRITE = 1;
        public File logDir;
        public BufferedWriter writer;

        public FileLogHandler(File logDir, Looper logLooper) {
            super(logLooper);
            this.logDir = logDir;
            // Posting this from the constructor puts the open first in the looper's queue, ahead
            // of any line enqueued later.
            sendEmptyMessage(MSG_OPEN);
        }

        public final void closeQuietly(Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        public final void openFile() {
            if (writer == null) {
                try {
                    File logFile = new File(logDir, "log.txt");
                    // The file is always opened in append mode; this flag only decides whether a
                    // separator goes between the previous session's lines and this one.
                    boolean append = logFile.isFile();
                    writer = new BufferedWriter(new FileWriter(logFile, true));
                    if (append) {
                        writer.newLine();
                        writer.newLine();
                        // Append separator
                        writer.append("////////////////////////////////////////////////");
                        writer.newLine();
                    }
                    writer.append(timestamp());
                    writer.newLine();
                    writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the writer is discarded, so writeLine drops every later line.
                    closeQuietly(writer);
                    writer = null;
                }
            }
        }

        public final void writeLine(String line) {
            if (writer == null) return;
            try {
                writer.append(line);
                writer.newLine();
                // Flushing after each line keeps the file current if the process dies.
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_OPEN) {
                openFile();
            } else {
                String line = (String) msg.obj;
                writeLine(line);
            }
        }

        public final String timestamp() {
            LocalDateTime time = LocalDateTime.now();
            // Session header with local date and time to the second, in 24-hour form.
            return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }

        public void enqueue(String log) {
            sendMessage(obtainMessage(MSG_WRITE, log));
        }
    }
}
