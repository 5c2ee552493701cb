package com.zy.gpunodeslib;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * The GPU thread: events queued here run one after another on it. With the stand-in renderer there is no EGL
 * context to make current, so the thread only orders the events.
 */
public class ZYGPUCore {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void start() {
        if (thread != null) return;
        thread = new HandlerThread("ZYGPUCore");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public synchronized void onDestroy() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    public void makeCurrent() {
    }

    private synchronized Handler handler() {
        return handler;
    }

    private boolean onGpuThread() {
        Handler h = handler();
        return h != null && Looper.myLooper() == h.getLooper();
    }

    /** Queues runnable; without a running thread it runs on the caller. */
    public void addGPUEvent(Runnable runnable) {
        Handler h = handler();
        if (h == null || !h.post(runnable)) runnable.run();
    }

    /** Queues a long-running event. */
    public void addGPUConsumeEvent(Runnable runnable) {
        addGPUEvent(runnable);
    }

    /** Queues runnable unless the same one is already waiting. */
    public void addGPUOnceEvent(Runnable runnable) {
        Handler h = handler();
        if (h != null) h.removeCallbacks(runnable);
        addGPUEvent(runnable);
    }

    /** Runs runnable on the GPU thread and waits until it has run. */
    public void waitGPUEvent(Runnable runnable) {
        Handler h = handler();
        if (h == null || onGpuThread()) {
            runnable.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        if (!h.post(() -> {
            try {
                runnable.run();
            } finally {
                done.countDown();
            }
        })) {
            runnable.run();
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
