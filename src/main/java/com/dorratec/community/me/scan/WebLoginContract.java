/*
 * Pairs the web-login confirmation view and presenter. The view exposes the scanned sid, a context
 * and setters for prompt, icon and button texts. The presenter's only input is the confirm tap,
 * which either sends the login or, after a failure, rescans.
 */
package com.dorratec.community.me.scan;

import android.graphics.drawable.Drawable;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class WebLoginContract {

    public interface WebLoginView extends MvpView<WebLoginPresenter>, ContextProvider {

        void showPromptText(String text);

        void showToast(String message);

        void showConfirmText(String text);

        /** 设置确认按钮是否可点击 */
        void setConfirmEnabled(boolean enabled);

        void finishPage();

        /** 重新打开扫描页，重新扫码登录 */
        void openScanner();

        /** 待登录的网页端二维码对应 id */
        String getSid();

        void showIcon(Drawable icon);

        void showCancelText(String text);

    }

    public interface WebLoginPresenter extends Playable {

        void onConfirm();

    }
}
