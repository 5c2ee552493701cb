/*
 * Declares the status contract. The presenter answers whether the list is empty and receives
 * status changes. The view exposes single-layer show and hide calls plus text, icon, background
 * and toast setters, which the presenter combines into whole screen states.
 */
package com.dorratec.community.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.community.data.resource.Status;

import ui.MvpView;
import ui.Playable;

public class StatusContracts {
    public interface StatusPresenter extends Playable {
        /**
         * @return 列表数据是否为空
         */
        boolean isListEmpty();
        void onStatusChanged(Status status);
    }

    public interface StatusView extends MvpView<StatusPresenter> {

        void showContent();

        void setDetailText(String text);

        void setMessage(String value);

        /**
         * BaseListFragment answers this by asking its presenter.
         */
        boolean isListEmpty();

        void showOverlay();

        void showEmpty();

        void hideOverlay();

        void showToast(String message);

        void setEmptyBackground(int color);

        /**
         * Takes a string resource id; BaseStatusFragment resolves it and shows it as a toast.
         */
        @Override
        void showMessage(@StringRes int resourceId);

        void setMessageRes(@StringRes int message);

        void setEmptyIcon(@DrawableRes int drawableId);

        void showLoading();

        void setBackground(Drawable drawable);

        void hideEmpty();

        void setContentBackground(int color);

        void hideLoading();

        void hideContent();

        void setDetailIcon(@DrawableRes int drawableId);

    }
}
