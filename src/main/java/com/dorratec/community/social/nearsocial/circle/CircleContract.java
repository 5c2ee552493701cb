/*
 * Pairs a circle card view with its presenter. The presenter pushes circle fields and the join
 * button state into the view through its show, hide and enable calls. It also asks the view
 * whether the user is logged in, to open login, or to run the circle request with a callback. The
 * view feeds the presenter loaded circle data through onCircleLoaded and join taps through
 * joinCircle.
 */
package com.dorratec.community.social.nearsocial.circle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.callback.RequestCallback;

import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

import ui.MvpView;
import ui.Playable;

public class CircleContract {
    public interface CircleView extends MvpView<CirclePresenter> {

        /**
         * 显示圈子名称
         */
        void showCircleName(String name);

        /**
         * 显示圈子的描述
         */
        void showDescription(String des);

        /**
         * 更新距离
         */
        void updateDistance(Double longitude, Double latitude);

        /**
         * 显示圈子头像
         */
        void showAvatar(String avatar);

        /**
         * 隐藏加入按钮
         */
        void hideJoinButton();

        /**
         * The presenter passes false for a circle not yet joined and true for one pending review;
         * the dialog shows the button and enables it only when the flag is false.
         */
        void setJoinEnabled(boolean enable);

        /**
         * 显示加入或者已申请
         */
        void showJoinStringRes(@StringRes int res);

        /**
         * 显示加入提示
         */
        void showJoinLabel(String text);

        /**
         * 去打开圈子的二级页
         */
        void openCircle(int circleId);

        /**
         * 跳转到登录界面
         */
        void navigateToLogin();

        /**
         * 是否登录
         */
        boolean isLoggedIn();

        /**
         * 加载圈子信息
         */
        void loadCircle(int circleId, @NonNull RequestCallback<String> requestCallback);

        /**
         * 显示提示信息
         */
        @Override
        void showMessage(@StringRes int message);
    }

    public interface CirclePresenter extends Playable {

        /**
         * 申请加入圈子
         */
        void joinCircle(int circleId);

        /**
         * 圈子数据加载后更新界面
         */
        void onCircleLoaded(Resource<Circle> circle);

    }

}
