/*
 * Declares the contract between the circle page and its presenter: the presenter receives circle
 * results and pushes name, description, avatar, cover, counts and button states through View2.
 */
package com.dorratec.community.social.circle;

import androidx.annotation.StringRes;

import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

import ui.MvpView;
import ui.Playable;

public class CircleContract {

    public interface View2 extends MvpView<Presenter> {
        /**
         * 设置俱乐部名称
         */
        void setCircleName(String name);


        /**
         * 设置俱乐部的描述信息
         */
        void setDescription(String description);

        /**
         * 显示头像
         *
         * @param avatar 头像地址
         */
        void showAvatar(String avatar);

        void setHotCount(String count);

        void setJoinText(String text);

        void setJoinTextRes(@StringRes int strId);

        /**
         * In CircleActivity a value of true disables the join button and false enables it.
         */
        void setJoinEnabled(boolean enabled);

        void hideJoinButton();

        void hideChooseButton();

        void showChooseButton();

        /**
         * Passes the circle's publisher id on to the view model.
         */
        void setPublisherId(int id);

        void showTopicButton();

        void hideTopicButton();

        @Override
        void showMessage(@StringRes int strId);

        void showToast(String message);

        void adjustHeaderHeight();

        void setCoverImage(String url);

        void hideMoreButton();

        void showMoreButton();
    }

    /**
     * Updates the view from the loaded circle data.
     */
    public interface Presenter extends Playable {

        /**
         * Called with each circle result from the view model's LiveData.
         */
        void handleCircleResult(Resource<Circle> res);

        /**
         * Returns the last circle taken from a successful result, or null before one arrives.
         */
        Circle getCircle();
    }
}
