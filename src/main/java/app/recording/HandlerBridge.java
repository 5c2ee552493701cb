/*
 * Adapts Handler-style messaging onto a TaskLooper. Each message sent through sendMessage, enqueue
 * or sendEmptyMessage is wrapped in a CallbackRunnable. That runnable later hands the message to
 * the stored Handler.Callback on the looper's thread. post forwards plain runnables unchanged.
 */
package app.recording;

import android.os.Handler;
import android.os.Message;

@Deprecated
/**
 把 Message 包装成 Runnable 投递到 TaskLooper 的桥接类.
 **/
public class HandlerBridge {

    public TaskLooper target;
    public Handler.Callback callback;

    public HandlerBridge(TaskLooper target, Handler.Callback callback) {
        this.target = target;
        this.callback = callback;
    }

    public final void discard(Object msg) {
    }

    /**
     * Returns true even when r or target is null and nothing is queued.
     */
    public final boolean post(Runnable r) {
        if (r != null && target != null) {
            target.post(r);
        }
        return true;
    }

    public final boolean enqueue(Message msg) {
        sendMessage(msg);
        return true;
    }

    public final boolean sendEmptyMessage(int what) {
        Message message = new Message();
        message.what = what;
        sendMessage(message);
        return true;
    }


    /**
     * Nothing is queued when msg or target is null. The callback is captured now, so later changes
     * to the field do not affect messages already sent.
     */
    public final void sendMessage(Message msg) {
        if (msg != null && target != null) {
            CallbackRunnable r = new CallbackRunnable();
            r.message = msg;

            r.callback = callback;
            target.post(r);
        }
    }

    public class CallbackRunnable implements Runnable {

        public Handler.Callback callback;
        public Message message;

        @Override
        public void run() {
            if (callback != null && message != null) {
                callback.handleMessage(message);
            }
            // Clearing both fields after the single run drops the queued runnable's references to
            // the message and callback.
            message = null;
            callback = null;
         }
    }


}
