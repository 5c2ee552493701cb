/*
 * Declares the two interfaces through which the article screen and its presenter talk. The view
 * exposes getters for the inputs, setters for refilling fields, dialog and toast controls, and the
 * two publish actions. The presenter receives submit taps, retry requests and changes to the
 * stored publish record.
 */
package com.dorratec.community.publish.article;

import androidx.annotation.StringRes;

import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class PublishArticleContract {

    /**
     * Implemented by PublishArticleActivity; the presenter reads the user's input and drives all
     * dialogs through these methods.
     */
    public interface View2 extends MvpView<Presenter> {
        /**
         * 隐藏loading框
         */
        void hideLoadingDialog();

        /**
         * 设置标题
         */
        void setTitle(String title);


        /**
         * 隐藏失败框
         */
        void hideFailedDialog();

        /**
         * 封面路径
         */
        String getCoverPath();

        /**
         * 文章内容
         */
        List<RichTextEditor.EditData> getArticleContent();

        /**
         * Returns the raw title text; submit does its own trimming and length checks.
         */
        String getArticleTitle();

        /**
         * 设置封面
         */
        void showCover(String filePath);

        /**
         * 入队一个发布任务
         */
        void enqueuePublish(PublishWorks publishWorks);

        /**
         * 正在上传
         */
        void showPublishingDialog();

        /**
         * toast提示信息
         */
        void showMessage(String message);

        /**
         * 关闭页面
         */
        void finishPage();

        /**
         * toast提示信息
         */
        @Override
        void showMessage(@StringRes int msgId);

        /**
         * 上传失败
         */
        void showPublishFailed(PublishWorks publishWorks);

        /**
         * 开始上传文章
         */
        void publishArticle(int circleId, String articleTitle, String articleCover, List<RichTextEditor.EditData> articleData);


        /**
         * 设置提交按钮是否可用
         */
        void setSubmitEnabled(boolean enable);

        /**
         * 设置富文本
         */
        void setArticleContent(List<RichTextEditor.EditData> articleContent);

        /**
         * 圈子Id
         */
        int getCircleId();
    }

    /**
     * Extends Playable; PublishArticlePresenter implements its start and release as empty methods.
     */
    public interface Presenter extends Playable {

        /**
         * 入队一个发布任务
         */
        void enqueuePublish(PublishWorks publishWorks);

        /**
         * 作品数据发生变化
         */
        void onWorksChanged(PublishWorks publishWorks);

        /**
         * 提交发布任务
         */
        void submit();


    }
}
