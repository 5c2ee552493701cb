/*
 * Delivers work to a TaskLooper. postMessage wraps a Message together with the dispatcher's
 * callback in a MessageTask, and the callback handles it when the task runs on the looper. A null
 * message, runnable or target makes a post do nothing, yet postRunnable, sendWhat and sendMessage
 * still return true.
 */
package render.pipeline;

import android.os.Handler;
import android.os.Message;

/**
 * 消息分发器
 * 将 Message 或 Runnable 投递到目标线程中执行。
 */
@Deprecated
public class MessageDispatcher {
    public TaskLooper target;
    public Handler.Callback callback;

    public MessageDispatcher(TaskLooper target, Handler.Callback callback) {
        this.target = target;
        this.callback = callback;
    }

    public final void removeMessages(Object token) {

    }

    /**
     * 向指定线程发消息，让指定线程按照要求执行自己的任务。
     */
    public final void postMessage(Message msg) {
        if (msg != null && target != null) {
            // Each post gets its own task, which captures the callback current at that moment.
            MessageTask task = new MessageTask();
            task.message = msg;
            task.callback = callback;
            target.post(task);
        }
    }

    /**
     * 向指定线程投递任务。
     */
    public final boolean postRunnable(Runnable run) {
        if (run != null && target != null) {
            target.post(run);
        }
        return true;
    }

    public final boolean sendWhat(int what) {
        Message msg = new Message();
        msg.what = what;
        postMessage(msg);
        return true;
    }

    public final boolean sendMessage(Message msg) {
        postMessage(msg);
        return true;
    }

    /**
     * 在目标线程中把消息交给回调处理，执行后释放引用。
     */
    public class MessageTask implements Runnable {
        public Message message;
        public Handler.Callback callback;

        public MessageTask() {

        }

        @Override
        public void run() {
            if (callback != null && message != null) {
                callback.handleMessage(message);
            }
            // Clearing both references after the first run turns a second run of the same task
            // into a no-op.
            message = null;
            callback = null;
        }
    }
}
