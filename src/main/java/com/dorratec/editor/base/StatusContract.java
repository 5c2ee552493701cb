/*
 * Contracts between a screen with content, loading and empty containers and the presenter that
 * switches them as a data request changes status. BaseStatusFragment implements the view side and
 * BasePresenter the presenter side. In onStatusChanged the presenter picks a container arrangement
 * from the new status and canLoadMore.
 */
package com.dorratec.editor.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.dorratec.editor.data.Resource.Status;

import ui.MvpView;
import ui.Playable;

/**
 * 数据请求状态相关界面回调接口类
 */
public class StatusContract {
    public interface StatusView extends MvpView<StatusPresenter> {

        /**
         * 设置背景
         */
        void setBackground(Drawable background);

        /**
         * In BaseStatusFragment the show and hide calls only change visibility, and hidden
         * containers keep their space.
         */
        void showContent();

        void hideContent();

        void showLoadingContainer();

        void hideLoadingContainer();

        /**
         * 设置loading区域文字上方的图片
         *
         * @param drawable 该资源id
         */
        void setLoadingDrawable(@DrawableRes int drawable);

        /**
         * 设置loading区域的提示语
         *
         * @param content 显示的信息
         */
        void setLoadingText(String content);

        /**
         * 设置loading区域的背景色
         */
        void setLoadingBackgroundColor(int color);

        /**
         * 更新为不显示空占位图
         */
        void hideEmptyContainer();

        /**
         * 更新为显示空占位图
         */
        void showEmptyContainer();

        /**
         * 设置空占位图的提示图标
         *
         * @param drawableRes 显示的资源id
         */
        void setEmptyDrawable(@DrawableRes int drawableRes);

        /**
         * 设置空占位图的提示语
         *
         * @param content       显示的信息
         */
        void setEmptyText(String content);

        /**
         * 设置空占位图的提示背景
         */
        void setEmptyBackground(int color);

        /**
         * 不能刷新
         */
        void disableRefresh();

        /**
         * 能刷新
         */
        void enableRefresh();

        /**
         * 显示用于提示的Toast信息
         *
         * @param msg 显示的信息
         */
        void showToast(String msg);

        /**
         * BasePresenter asks this on every status change; a list fragment answers with its
         * presenter's canLoadMore.
         */
        boolean canLoadMore();
    }

    /**
     * ListPresenterImpl implements this through BasePresenter, and its canLoadMore is true while
     * it holds no items.
     */
    public interface StatusPresenter extends Playable {

        /**
         * 是否能继续加载更多数据
         *
         *
         * @return 是返回true, 否则返回false
         */
        boolean canLoadMore();

        /**
         * 数据外部资源发生改变，view层的响应
         *
         * @param newState 新的资源状态
         */
        void onStatusChanged(Status newState);
    }
}
