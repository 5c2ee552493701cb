/*
 * Declares the presenter and view of the reply page. The view feeds the presenter LiveData updates
 * and click events. The presenter answers by filling the comment header, switching the input hint
 * and keyboard, and sending a reply through the view, which also gives it a non-null Context via
 * ContextProvider.
 */
package com.dorratec.community.community.works.reply;

import app.errors.BaseNetCallback;

import com.dorratec.community.data.database.model.Comment;

import data.resource.Resource;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class ReplyContract {

    public interface Presenter extends Playable {

        /**
         * Receives the header comment; ReplyPresenter ignores null, error or empty updates.
         */
        void onCommentLoaded(Resource<Comment> data);

        /**
         * 回复目标变化时
         */
        void onReplyTargetChanged(Integer replyTarget);

        void onSendClicked();

        void onUserClicked();

    }

    public interface View2 extends MvpView<Presenter>, ContextProvider {

        void setContent(String text);

        void setTime(String text);

        void setVerified(boolean verified);

        void setUserName(String userName);

        void showAvatar(String avatar);

        /**
         * 设置发送按钮是否可用
         */
        void setSendEnabled(boolean sendEnabled);

        /**
         * 清除输入框内容
         */
        void clearInput(String text);

        /**
         * 设置输入框提示
         */
        void setInputHint(String inputHint);

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 判断是否已经登录
         */
        boolean isLoggedIn();

        /**
         * 跳转到登录页面
         */
        void navigateToLogin();

        /**
         * True when the view model's canDelete accepts the user id; ReplyPresenter opens the user
         * page only then.
         */
        boolean isLoginUser(int userId);

        /**
         * 打开用户页
         */
        void openUserPage(int userId);

        /**
         * 回到顶部
         */
        void scrollToTop();

        /**
         * 获取回复目标姓名
         */
        String getReplyTargetName();

        /**
         * 获取输入内容
         */
        String getInputText();

        void showToast(String message);

        /**
         * 发送回复
         */
        void sendReply(String content, BaseNetCallback<Comment> noMessageNetListener);

        /**
         * 请求输入框焦点
         */
        void requestInputFocus();

    }

}
