/*
 * Defines the two sides of the works photo page: the presenter reacts to works detail updates and
 * supplies the image listener, while the view shows a local image and sets its visibility and
 * background.
 */
package com.dorratec.community.community.works.photo;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import ui.MvpView;
import ui.Playable;

public class WorksPhotoContract {

    public interface Presenter extends Playable {

        /**
         * 作品变化时
         */
        void onWorksChanged(Context context, Resource<Works> data);

        /**
         * The view installs the returned listener on its zoomable image view, so decode events
         * drive its visibility and background color.
         */
        SubsamplingScaleImageView.OnImageEventListener createImageEventListener();

    }

    public interface View2 extends MvpView<Presenter> {

        /**
         * 加载图片
         */
        void loadImage(String path);

        /**
         * 隐藏图片
         */
        void hideImage();

        /**
         * 显示图片
         */
        void showImage();

        /**
         * 设置背景颜色
         */
        void setBackgroundColor(@ColorRes int color);

    }

}
