/*
 * Submits user feedback off the calling thread. The type, text and image URLs are wrapped in a
 * FeedbackSubmitTask that runs on the shared network I/O executor, and the result comes back only
 * through the task's Callback2.
 */
package app.camera.repository;

import com.dorratec.common.util.AppExecutors;

import callback.Callback2;

import java.util.List;

import app.device2.FeedbackSubmitTask;

/**
 * 意见提交仓库类，用于处理用户提交的意见
 */
public class FeedbackUploader implements FeedbackSubmitter {
    public static volatile FeedbackUploader instance;
    public AppExecutors executor;

    public FeedbackUploader() {
        executor = AppExecutors.getInstance();
    }

    /**
     * 获取意见提交仓库实例
     *
     * @return 意见提交仓库实例
     */
    public static FeedbackUploader getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance; the field is volatile so the finished instance is visible to other
        // threads.
        if (instance == null) {
            synchronized (FeedbackUploader.class) {
                if (instance == null) {
                    instance = new FeedbackUploader();
                }
            }
        }
        return instance;
    }

    @Override
    public void submitFeedback(String type, String description, List<String> imageUrls, Callback2<String> callback) {
        executor.networkIO().execute(new FeedbackSubmitTask(type, description, imageUrls, callback));
    }
}
