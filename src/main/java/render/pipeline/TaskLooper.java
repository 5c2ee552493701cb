/*
 * Runs posted tasks one at a time on a single background thread. One lock is shared by the loop
 * and by the post, start and requestStop calls. start must come first: tasks posted before it, or
 * after requestStop, are dropped.
 */
package render.pipeline;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 任务队列循环器, 当前是单线程
 */
@Deprecated
public class TaskLooper {
    public Object lock = new Object();
    public boolean started = false;
    public boolean stopped = false;
    public Queue<Runnable> taskQueue = new LinkedList<>();
    public Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // Each pass takes at most one task and runs it while holding the lock, so post and
            // requestStop wait until the task finishes. The thread waits only when the queue is
            // empty, and exits after the pass in which stopped is seen.
            while (true) {
                synchronized (lock) {
                    Runnable task = taskQueue.poll();
                    lock.notifyAll();
                    if (task != null) {
                        task.run();
                    }
                    if (stopped) {
                        break;
                    }
                    try {
                        if (taskQueue.isEmpty()) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    public Thread loopThread = new Thread(loopTask);

    public TaskLooper(String tag, int dumpPeriodMs) {
    }

    public void post(Runnable task) {
        synchronized (lock) {
            if (started && !stopped) {
                taskQueue.add(task);
            }
            lock.notifyAll();
        }
    }

    /**
     * @return true if looping task queue, stop necessary, false otherwise
     */
    public boolean requestStop() {
        boolean needStop = false;
        synchronized (lock) {
            if (started) {
                needStop = true;
                stopped = true;
            }
            lock.notifyAll();
        }
        return needStop;
    }

    public void start() {
        synchronized (lock) {
            // The started flag is never cleared, so a stopped looper cannot be started again
            // through this method.
            if (!started) {
                loopThread.start();
                started = true;
                stopped = false;
            }
        }
    }
}
