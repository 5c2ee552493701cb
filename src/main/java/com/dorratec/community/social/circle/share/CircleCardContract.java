/*
 * Pairs the presenter and view interfaces of the circle share-card screen. The presenter reads
 * circle data from an Intent, builds the card image and shares or saves it. The view shows the
 * fields and the waiting state, and supplies the drawables, the app channel and the context. The
 * view also stores images for the presenter.
 */
package com.dorratec.community.social.circle.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

public class CircleCardContract {

    public interface Presenter extends ManagedComponent {

        void shareToPlatform(String platformName);

        void generateCard(CircleCardGenerator.Callback2 callback);

        void saveToAlbum();

        void loadIntent(Intent i);
    }

    public interface View2 extends BaseView<Presenter>, ContextProvider {
        void showAvatar(String avatar);

        void showDescription(String des);

        String getAppChannel();

        Drawable getBackgroundDrawable();

        Drawable getAvatarDrawable();

        void showToast(String msg);

        void finishPage(); // 退出分享页面

        @Override
        void showMessage(@StringRes int msgId);

        void showName(String name);

        void showWaiting();

        void hideWaiting();

        /**
         * The presenter treats a null or empty return value as a failed save.
         */
        String saveImage(String path, String name);

        void showQrCode(Bitmap bitmap);
    }
}
