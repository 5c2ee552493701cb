/*
 * Defines the two sides of the edit-profile screen. The presenter API receives user events:
 * clicks, the chosen avatar source, the crop result and save. The view interface offers field
 * getters and setters, dialogs, permission prompts, loading state and a destroyed check. The
 * presenter extends Playable, whose start and release are implemented by EditProfilePresenter, and
 * the view adds MvpView registration and a context.
 */
package com.dorratec.community.me.edit;

import android.net.Uri;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class EditProfileContract {

    public interface EditProfilePresenterApi extends Playable {

        void onAvatarClick();

        void onSexClick();

        void onCountryClick();

        /**
         * The implementation treats 0 as camera and 1 as gallery, and ignores any other index.
         */
        void onAvatarSourceSelected(int selectedIndex);

        void onSaveClick();

        /**
         * Receives the cropped image URI, which is kept for upload on save.
         */
        void onAvatarCropped(Uri avatarUri);
    }

    public interface EditProfileView extends MvpView<EditProfilePresenterApi>, ContextProvider {

        void showAvatarChooser();

        void showSexDialog();

        String getNickname();

        String getSex();

        String getCountry();

        String getDescription();

        void chooseCountry();

        void setNickname(String nickname);

        void setSex(String sex);

        void setCountry(String country);

        void setSignature(String signature);

        void showAvatarUrl(String avatarUrl);

        void showAvatarUri(Uri uri);

        void requestCameraPermission();

        void requestGalleryPermission();

        void finishEditing();

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showErrorDialog(String msg);

        /**
         * Lets the presenter skip UI updates from callbacks that arrive after the screen is gone.
         */
        boolean isViewDestroyed();
    }
}
