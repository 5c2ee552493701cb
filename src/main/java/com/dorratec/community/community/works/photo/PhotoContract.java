/*
 * Defines the contract for a work's photo screen: the presenter takes work updates and supplies
 * the image widget's load listener, while the view sets the image path, hides or reveals the
 * image, and changes its background.
 */
package com.dorratec.community.community.works.photo;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.data.database.model.Works;

import resource.Resource;

import mvp.BasePresenter;
import mvp.BaseView;

public class PhotoContract {

    public interface View2 extends BaseView<Presenter> {
        void showImageUrl(String url);

        void hideImage();

        /**
         * 显示图片，用于图片加载完成后
         */
        void showImage();

        /**
         * Takes a color resource id, not a resolved color value.
         */
        void setBackgroundColor(@ColorRes int color);
    }

    public interface Presenter extends BasePresenter {

        /**
         * 处理Works改变后的显示逻辑，清空view状态并加载新作品的图片
         * @param ctx 用于加载大图
         * @param works 当前显示的Works
         */
        void showWorks(Context ctx, Resource<Works> works);

        /**
         * 图片控件的加载事件监听，根据加载状态切换图片显示和背景色
         */
        SubsamplingScaleImageView.OnImageEventListener createImageEventListener();
    }
}
