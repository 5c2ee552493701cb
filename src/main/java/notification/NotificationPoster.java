/*
 * Process-wide poster that queues notification jobs on one background thread. A caller first sets
 * the shared builder with withBuilder, then calls post, which lazily creates the executor and runs
 * postNow on it; postNow can also be called directly to show on the caller's thread. The builder
 * is read when a job runs, not when it is posted, so a withBuilder call in between changes which
 * builder a pending job uses.
 */
package notification;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import dispatch.NotificationDispatcher;

public class NotificationPoster {

    /**
     * The holder class is initialized on first use, so the instance is created lazily and once,
     * under the JVM's class-initialization locking.
     */
    public static class SingletonHolder {
        public static final NotificationPoster INSTANCE = new NotificationPoster();

        public static NotificationPoster getInstance() {
            return INSTANCE;
        }
    }

    public NotificationHelper.ExtendedBuilder builder;
    public Executor executor;

    public static NotificationPoster getInstance() {
        return SingletonHolder.getInstance();
    }

    public NotificationPoster withBuilder(NotificationHelper.ExtendedBuilder builder) {
        this.builder = builder;
        return this;
    }

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first posts share
     * one executor.
     */
    public synchronized void post(NotificationBuilderCallback callback) {
        if (executor == null) {
            // single worker; tasks beyond a queue of 16 are dropped
            executor = new ThreadPoolExecutor(1, 1,
                    0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy());
        }
        // While one job runs and 16 wait, the next post returns normally but its job never runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                postNow(callback);
            }
        });
    }

    public void postNow(NotificationBuilderCallback callback) {
        NotificationDispatcher.Holder.getInstance().show(builder, callback);
    }
}
