package com.dorratec.community.publish.topic;

import ui.MvpView;
import ui.Playable;

/**
 * 发布话题MVP契约类
 */
public class PublishTopicContract {

    /**
     * Presenter side of the publish screen. Its lifecycle hooks come from Playable.
     */
    public interface Presenter extends Playable {

        /**
         * 提交
         */
        void submit();
    }

    /**
     * View side, implemented by the activity. The getters return the current field text, which may
     * be empty.
     */
    public interface View2 extends MvpView<Presenter> {

        /**
         * 获取话题
         * @return 话题
         */
        String getTopicTitle();

        /**
         * 获取话题描述
         * @return 话题描述
         */
        String getTopicDescription();

        /**
         * 弹出提示
         * @param message 提示内容
         */
        void showMessage(String message);

        /**
         * 设置发布按钮是否可点击
         * @param enable true：可点击，false：不可点击
         */
        void setPublishEnabled(boolean enable);

        /**
         * 发布话题
         * @param title 话题标题
         * @param description 话题描述
         */
        void publishTopic(String title, String description);

        /**
         * 结束当前页面
         */
        void finishPage();

    }
}
