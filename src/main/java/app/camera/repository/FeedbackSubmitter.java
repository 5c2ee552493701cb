package app.camera.repository;

import callback.Callback2;

import java.util.List;

/**
 * 意见提交仓库接口，用于处理用户提交的意见
 */
public interface FeedbackSubmitter {
    /**
     * 提交用户反馈
     * @param type  反馈类型
     * @param description 反馈内容
     * @param imageUrls 图片列表
     * @param callback 回调接口
     */
    void submitFeedback(String type, String description, List<String> imageUrls, Callback2<String> callback);
}
