/*
 * Pairs the view and presenter interfaces for the circle card screen. The view shows circle
 * details, messages, a loading dialog and the QR code, and supplies the cache directory, the
 * avatar and gallery saving. The presenter reads the intent and builds, shares or saves the card
 * image.
 */
package com.dorratec.community.social.circle.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class ShareContract {
    public interface ShareView extends MvpView<SharePresenter>, ContextProvider {
        void showAvatar(String url);

        String getCacheDirectory();

        void showDescription(String description);

        Drawable getPlaceholderDrawable();

        Drawable getAvatarDrawable();

        void showMessage(String msg);

        void closeScreen();

        void showMessageRes(@StringRes int resId);

        void showTitle(String title);

        void showLoading();

        void hideLoading();

        /**
         * CardSharePresenter treats an empty string as a failed save.
         */
        String saveImageToGallery(String path, String fileName);

        void showQrCode(Bitmap bitmap);
    }

    public interface SharePresenter extends Playable {

        void shareToPlatform(String type);

        void buildCardImage(CircleCardShare.ShareCallback callback);

        void saveCardToAlbum();

        void initFromIntent(Intent intent);
    }
}
