/*
 * Downloads files over HTTP on a pool of daemon threads, either into a file or into a content Uri.
 * Each URL is keyed in the listeners map to the listener set of its running download. start()
 * either adds the caller to that set or claims the URL and launches fetch(). fetch() opens the
 * output only after a successful response, and post() hands every outcome to the main thread,
 * where the final one frees the URL. Serial tasks are queued under the queue's lock and drained by
 * one runSerial loop at a time.
 */
package com.dorratec.net.download;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.dorratec.net.NetConfiguration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads single files from the camera (or any URL), at most one per URL at a time: to a file in a
 * directory, or into a content Uri of the media store. Listeners hear about their URL on the main
 * thread and can be removed while the download goes on; {@link #cancel(String)} stops it. A queue of
 * serial downloads (one after the other, e.g. LUT files) reports to one
 * {@link SerialDownloadListener} on the download thread.
 */
public class SingleDownloadManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile SingleDownloadManager instance;

    /**
     * Taken from the application context so the singleton does not hold on to whichever component
     * first called getInstance.
     */
    private final ContentResolver resolver;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(NetConfiguration.getInstance().getHostAliasInterceptor())
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "single-download");
        t.setDaemon(true);
        return t;
    });
    /**
     * URL to the listener set of its current download. The identity of the set marks which
     * download owns the URL, and a download whose set is no longer mapped counts as cancelled.
     */
    private final Map<String, Set<DownloadListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Set by cancel(url). Cleared when a new download claims the URL, or when the final post of
     * the owning download removes its entry.
     */
    private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();
    /**
     * Each entry is {url, dir, fileName}. The queue is also the lock that guards serialRunning.
     */
    private final ArrayDeque<String[]> serialQueue = new ArrayDeque<>();
    /**
     * True while a runSerial loop is draining the queue, so addSerialDownloadTask starts at most
     * one such loop.
     */
    private boolean serialRunning;
    /**
     * Reset for each task taken from the queue, so a cancel reaches the running task and the queue
     * it cleared, not tasks added later.
     */
    private volatile boolean serialCancelled;
    private volatile SerialDownloadListener serialListener;

    private SingleDownloadManager(Context context) {
        this.resolver = context.getApplicationContext().getContentResolver();
    }

    /**
     * The context is used only on the first call; later calls ignore it.
     */
    public static SingleDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SingleDownloadManager.class) {
                if (instance == null) {
                    instance = new SingleDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /** Downloads {@code url} to {@code dir/fileName}. */
    public void startDownload(String url, String dir, String fileName, DownloadListener listener) {
        // The opener runs on the download thread, and only once the server has answered
        // successfully. A failed mkdirs surfaces as the FileOutputStream's IOException, so the
        // listener hears onFail.
        start(url, listener, () -> {
            File target = new File(dir, fileName);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            // On failure or cancel, the partly written file is deleted.
            return new Target(new FileOutputStream(target), target.getAbsolutePath(), target::delete);
        });
    }

    /** Downloads {@code url} into the content {@code uri} (e.g. a media store entry). */
    public void startDownload(String url, Uri uri, String fileName, DownloadListener listener) {
        start(url, listener, () -> {
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                throw new IOException("cannot open " + uri);
            }
            // On failure or cancel, the media store entry is deleted.
            return new Target(out, uri.toString(), () -> resolver.delete(uri, null, null));
        });
    }

    /** Stops the download of {@code url}; its listeners hear onCancel. */
    public void cancel(String url) {
        // Only a URL with a running download is flagged, so a stale flag cannot cancel a later
        // start at once.
        if (listeners.containsKey(url)) {
            cancelled.put(url, true);
        }
    }

    public void removeListener(String url, DownloadListener listener) {
        Set<DownloadListener> set = listeners.get(url);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void setSerialDownloadListener(SerialDownloadListener listener) {
        this.serialListener = listener;
    }

    /** Queues {@code url} to be downloaded to {@code dir/fileName} after the ones queued before. */
    public void addSerialDownloadTask(String url, String dir, String fileName) {
        // The queue is filled and the running check made under one lock. This way a loop that
        // finds the queue empty either sees the new task or a new loop is started.
        synchronized (serialQueue) {
            serialQueue.add(new String[]{url, dir, fileName});
            if (serialRunning) {
                return;
            }
            serialRunning = true;
        }
        executor.execute(this::runSerial);
    }

    /** Drops the queued serial downloads and stops the running one. */
    public void cancelSerialDownload() {
        synchronized (serialQueue) {
            serialQueue.clear();
            serialCancelled = true;
        }
    }

    private interface TargetOpener {
        Target open() throws IOException;
    }

    private static final class Target {
        final OutputStream out;
        final String path;
        final Runnable discard;

        /**
         * Has no discard step, because runSerial deletes its own file on failure.
         */
        Target(OutputStream out, String path) {
            this(out, path, () -> { });
        }

        Target(OutputStream out, String path, Runnable discard) {
            this.out = out;
            this.path = path;
            this.discard = discard;
        }
    }

    private interface ProgressSink {
        void onProgress(float progress);

        boolean isCancelled();
    }

    /**
     * Example: A starts a URL and B starts it again, so B joins A's set. After cancel(url), C
     * starts it: replace() swaps in a new set, A's download sees its set gone and stops, A and B
     * hear onCancel, and C gets a fresh download.
     */
    private void start(String url, DownloadListener listener, TargetOpener opener) {
        Set<DownloadListener> set = new CopyOnWriteArraySet<>();
        // putIfAbsent claims the URL atomically against concurrent starts.
        Set<DownloadListener> running = listeners.putIfAbsent(url, set);
        if (running != null && Boolean.TRUE.equals(cancelled.get(url)) && listeners.replace(url, running, set)) {
            // The running one is cancelled: it keeps its listeners and this request starts anew.
            running = null;
        }
        if (running != null) {
            // Already downloading: the listener joins it.
            if (listener != null) {
                running.add(listener);
            }
            return;
        }
        if (listener != null) {
            set.add(listener);
        }
        // Drops the replaced download's flag so this new download is not cancelled at once. The
        // old one still stops, because its set is no longer mapped.
        cancelled.remove(url);
        executor.execute(() -> {
            String path = null;
            boolean wasCancelled = false;
            // Holds the target the opener returns, so discard can still run after fetch throws.
            Target[] opened = new Target[1];
            try {
                path = fetch(url, () -> opened[0] = opener.open(), new ProgressSink() {
                    @Override
                    public void onProgress(float progress) {
                        post(url, set, l -> l.onProgress(progress), false);
                    }

                    @Override
                    public boolean isCancelled() {
                        return listeners.get(url) != set || Boolean.TRUE.equals(cancelled.get(url));
                    }
                });
                // fetch returns null only on cancel, and exceptions leave wasCancelled false.
                wasCancelled = path == null;
            } catch (IOException | RuntimeException e) {
                path = null;
            }
            // A failure before the target was opened, such as an HTTP error, has nothing to
            // discard.
            if (path == null && opened[0] != null) {
                try {
                    opened[0].discard.run();
                } catch (RuntimeException ignored) {
                    // The listeners still hear the outcome.
                }
            }
            final String result = path;
            if (wasCancelled) {
                post(url, set, DownloadListener::onCancel, true);
            } else if (result == null) {
                post(url, set, DownloadListener::onFail, true);
            } else {
                post(url, set, l -> l.onSuccess(result), true);
            }
        });
    }

    private interface Call {
        void call(DownloadListener listener);
    }

    /**
     * Runs on the main looper in posting order, so the final call follows every progress call. It
     * reads the set when it runs, so a listener removed before then is skipped. remove(url, set)
     * frees the URL only if this download still owns it, leaving a replacing download's entry and
     * flag alone.
     */
    private void post(String url, Set<DownloadListener> set, Call call, boolean last) {
        main.post(() -> {
            for (DownloadListener l : set) {
                call.call(l);
            }
            if (last && listeners.remove(url, set)) {
                cancelled.remove(url);
            }
        });
    }

    /** Copies {@code url} into the target; null when cancelled. */
    private String fetch(String url, TargetOpener opener, ProgressSink sink) throws IOException {
        // A malformed URL throws IllegalArgumentException here, which the callers treat as a
        // failure.
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            // When the length is unknown (-1) or zero, no progress is reported.
            long length = body.contentLength();
            Target target = opener.open();
            long sum = 0;
            float last = -1;
            // Closing the target's stream here also covers a cancel, which returns early.
            try (InputStream in = body.byteStream(); OutputStream out = target.out) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // The cancel check runs after each read and before its write, so a cancelled
                    // download writes no further block.
                    if (sink.isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, n);
                    sum += n;
                    if (length > 0) {
                        // Rounded to hundredths: 1234 of 10000 bytes gives round(12.34) = 12, so
                        // 0.12. Reporting only on change keeps the calls to about 101 at most.
                        float progress = Math.round(sum * 100f / length) / 100f;
                        if (progress != last) {
                            last = progress;
                            sink.onProgress(progress);
                        }
                    }
                }
            }
            return target.path;
        }
    }

    private void runSerial() {
        while (true) {
            String[] task;
            synchronized (serialQueue) {
                task = serialQueue.poll();
                if (task == null) {
                    serialRunning = false;
                    return;
                }
                // The cancel flag is reset while still holding the lock, so it cannot clear a
                // cancel made before this task was taken.
                serialCancelled = false;
            }
            final String url = task[0];
            File target = new File(task[1], task[2]);
            String path = null;
            boolean failed = false;
            try {
                path = fetch(url, () -> {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.isDirectory()) {
                        parent.mkdirs();
                    }
                    return new Target(new FileOutputStream(target), target.getAbsolutePath());
                }, new ProgressSink() {
                    @Override
                    public void onProgress(float progress) {
                        // The listener is read at each report, so a newly set listener hears the
                        // rest of the running task.
                        SerialDownloadListener l = serialListener;
                        if (l != null) {
                            l.serialDownloadProgress(url, progress);
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return serialCancelled;
                    }
                });
            } catch (IOException | RuntimeException e) {
                // An HTTP error, an I/O error or a bad URL all count as a failure.
                failed = true;
            }
            SerialDownloadListener l = serialListener;
            if (failed) {
                // The target file is deleted whenever the download fails or is cancelled.
                target.delete();
                if (l != null) {
                    l.serialDownloadFail(url);
                }
            } else if (path == null) {
                target.delete();
                if (l != null) {
                    l.serialDownloadCancel(url);
                }
            } else if (l != null) {
                l.serialDownloadSuccess(url, path);
            }
        }
    }

    /** What the serial downloads report, each with its URL; progress is a fraction of the file. */
    public interface SerialDownloadListener {
        /**
         * The fraction runs from 0 to 1 and is rounded to hundredths. It is not reported when the
         * length is unknown.
         */
        void serialDownloadProgress(String url, float progress);

        void serialDownloadSuccess(String url, String path);

        void serialDownloadFail(String url);

        void serialDownloadCancel(String url);
    }
}
