package app.callback2;

/**
 * Reports a task outcome: completion, cancel, or error code and message.
 */
public interface TaskCallback {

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
