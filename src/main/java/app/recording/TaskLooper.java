/*
 * Runs posted Runnables one at a time, in order, on one dedicated thread. Every access to the
 * queue and flags goes through lock. The loop holds that lock while a task runs, so post and quit
 * from other threads wait until the current task returns.
 */
package app.recording;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 协作任务队列.
 */
@Deprecated
public class TaskLooper {
    public Object lock = new Object();
    public boolean started = false;
    public boolean quit = false;
    public Queue<Runnable> queue = new LinkedList<Runnable>();

    /**
     * Once quit is set, the loop exits after the task in hand, and anything left in the queue
     * never runs. An interrupt while waiting is printed and the loop keeps going.
     */
    public Runnable loop = new Runnable() {
        @Override
        public void run() {
            while (true) {
                synchronized (lock) {
                    Runnable task = queue.poll();
                    lock.notifyAll();
                    if (task != null) {
                        task.run();
                    }
                    if (quit) {
                        break;
                    }
                    try {
                        if (queue.isEmpty()) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    public Thread thread;

    public TaskLooper(String threadName, int priority) {
        thread = new Thread(loop, threadName);
        thread.setPriority(priority);
    }

    /**
     * started is never reset, so calling start again after quit does not restart the thread.
     */
    public void start() {
        synchronized (lock) {
            if (!started) {
                thread.start();
                started = true;
                quit = false;
            }
        }
    }

    public boolean quit() {
        synchronized (lock) {
            boolean q = false;
            if (started) {
                quit = true;
                q = true;
            }
            lock.notifyAll();
            return q;
        }
    }

    /**
     * Tasks posted before start or after quit are dropped silently.
     */
    public void post(Runnable r) {
        synchronized (lock) {
            if (started && !quit) {
                queue.add(r);
            }
            lock.notifyAll();
        }
    }

}
