/*
 * Keeps one shared set of four executors for the app: a single disk thread, a three-thread network
 * pool, a growing pool for other background work, and the main thread. Holder creates the set on
 * the first getInstance call. The private constructors fill the fields, and the getters then hand
 * out the same executors under several names.
 */
package com.dorratec.common.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared executors: one thread for disk work (so writes keep their order), a small pool
 * for network calls, a pool for other background work, and the main thread.
 */
public final class AppExecutors {
    /**
     * A fourth network call queues until one of the three threads is free.
     */
    private static final int NETWORK_THREADS = 3;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor background;
    private final Executor mainThread;

    private AppExecutors() {
        this(Executors.newSingleThreadExecutor(named("disk-io")),
                Executors.newFixedThreadPool(NETWORK_THREADS, named("network-io")),
                Executors.newCachedThreadPool(named("background")),
                new MainThreadExecutor());
    }

    /**
     * Each executor is stored as given; the shown code reaches this only through the no-argument
     * constructor.
     */
    private AppExecutors(Executor diskIO, Executor networkIO, Executor background, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.background = background;
        this.mainThread = mainThread;
    }

    /**
     * The JVM initialises Holder only when INSTANCE is first read, so the executors and their
     * threads are made once, under class-initialisation locking.
     */
    private static final class Holder {
        static final AppExecutors INSTANCE = new AppExecutors();
    }

    public static AppExecutors getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each call makes its own counter, so numbering starts again in every pool: "disk-io-1",
     * "network-io-1". Daemon threads do not keep the JVM running.
     */
    private static ThreadFactory named(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    // ---- disk

    public Executor diskIO() {
        // All six disk getters return this one single-thread executor, so tasks run one at a time
        // in the order they were submitted.
        return diskIO;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor diskExecutor() {
        return diskIO;
    }

    public Executor ioExecutor() {
        return diskIO;
    }

    public Executor getIoExecutor() {
        return diskIO;
    }

    public Executor ioThread() {
        return diskIO;
    }

    // ---- network

    public Executor networkIO() {
        // Both network getters share the same three-thread pool.
        return networkIO;
    }

    public Executor getNetworkExecutor() {
        return networkIO;
    }

    // ---- other background work

    public Executor background() {
        // Seven getters return this cached pool, which starts new threads as tasks arrive.
        return background;
    }

    public Executor backgroundExecutor() {
        return background;
    }

    public Executor getBackgroundExecutor() {
        return background;
    }

    public Executor executor() {
        return background;
    }

    public Executor getExecutor() {
        return background;
    }

    public Executor workExecutor() {
        return background;
    }

    public Executor getWorkExecutor() {
        return background;
    }

    // ---- main thread

    public Executor mainThread() {
        return mainThread;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor mainExecutor() {
        return mainThread;
    }

    /** Posts each task to the main thread's looper. */
    static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted tasks run on the main thread after the messages
         * already queued there.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }
}
