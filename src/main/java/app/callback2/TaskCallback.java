package app.callback2;

import callback.ShareCallback;

/**
 * Reports a task outcome: completion, cancel, or error code and message (the shape of a share
 * platform's ShareCallback, so a task callback can be handed to a share).
 */
public interface TaskCallback extends ShareCallback {

    /**
     * 任务完成
     */
    void onComplete();

    /**
     * 任务取消
     */
    void onCancel();

    void onError(int code, String error);
}
