/*
 * Declares the contract between a status presenter and a view. The presenter reports a Resource
 * status and whether its list has no data. The view switches between showing content, an empty
 * view, progress, refreshing and errors.
 */
package com.dorratec.editor.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.dorratec.editor.data.Resource.Status;

import mvp.BaseView2;
import app.logging.ManagedComponent;

public class BaseContract {

    public interface StatusPresenter extends ManagedComponent {
        void showStatus(Status status);

        /**
         * indicator whether there is no data in the list or not.
         * @return true: no data in the list.
         */
        boolean isListEmpty();
    }

    /**
     * The view is bound to a StatusPresenter through BaseView2's type parameter, so the presenter
     * it works with can report both status and list emptiness.
     */
    public interface BaseView extends BaseView2<StatusPresenter> {

        void setMessage(String message);

        void setEmptyIconRes(@DrawableRes int resId);

        void setBackground(Drawable background);

        void setIconRes(int resId);

        void setPlaceholderRes(@DrawableRes int resId);

        void setTitle(String title);

        void setSubtitle(String subtitle);

        /**
         * The argument is named as a dimension resource id rather than a pixel value.
         */
        void setTopMargin(int dimenId);

        void showContent();

        void showEmptyView();

        void showProgress();

        void showRefreshing();

        void hideLoading();

        void hideEmptyView();

        void hideError();

        boolean isEmpty();

        void showRetryButton();
    }
}
