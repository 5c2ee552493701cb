/*
 * Loads the user's profile into the view and saves edits back. start shows the cached UserInfo at
 * once, then reloads from the server and fills the view again if it still exists. On save the
 * nickname must be non-empty; the form is turned into a new UserInfo, with sex labels mapped back
 * to codes. If a cropped avatar was chosen, it is first uploaded to OSS and its URL replaces the
 * current one; the info is then sent to the server. On success it is stored locally, the community
 * repository is told, and the screen finishes. selectedAvatarUri is the state shared between the
 * crop callback and save.
 */
package com.dorratec.community.me.edit;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import account.AccountApi2;
import account.AccountRepository;
import app.errors.BaseNetCallback;
import app.repository3.RepositoryFactory;
import app.ui2.PunishHandler;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EditProfilePresenter implements EditProfileContract.EditProfilePresenterApi {

    /**
     * Codes sent to the server. saveProfile sends 3 when the label matches neither male nor
     * female, and sexLabel shows an empty label for any code other than 1 or 2.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;
    public static final int SEX_UNSPECIFIED = 3;

    public EditProfileContract.EditProfileView view;
    public AccountApi2 userManager;

    public Uri selectedAvatarUri;

    public EditProfilePresenter(EditProfileContract.EditProfileView view) {
        userManager = AccountApi2.of(AccountRepository.getInstance());
        this.view = view;
        // Registers with the view so the activity holds this presenter.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Cached info is shown immediately. Reload errors are ignored, which leaves those cached
        // values on screen.
        populateView(userManager.getUserInfo());
        userManager.reloadUserInfo(new BaseNetCallback<UserInfo>(0) {
            @Override
            public void onError(Throwable error, int code, String message) {
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Skips repopulating if the activity was destroyed while the request was in
                // flight.
                if (view.isViewDestroyed()) {
                    return;
                }

                populateView(userManager.getUserInfo());
            }
        });
    }

    @Override
    public void onSaveClick() {
        String nickname = view.getNickname();
        String sex = view.getSex();
        String country = view.getCountry();
        String description = view.getDescription();

        // A null or empty nickname blocks the save with a toast; the other fields may be empty.
        if (TextUtils.isEmpty(nickname)) {
            view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.profile_nickname_empty));
        } else {
            Uri avatarUrl = selectedAvatarUri;
            // With no cropped avatar the empty string is passed, which saveProfile takes to mean
            // keep the current avatar.
            saveProfile(avatarUrl == null ? "" : avatarUrl.toString(), nickname, sex, country, description);
        }
    }

    @Override
    public void onAvatarClick() {
        view.showAvatarChooser();
    }

    @Override
    public void onSexClick() {
        view.showSexDialog();
    }

    @Override
    public void onCountryClick() {
        view.chooseCountry();
    }

    @Override
    public void onAvatarSourceSelected(int res) {
        // Index 0 asks for camera permission and 1 for gallery permission; -1 or any other index
        // does nothing.
        if (res == 0) {
            view.requestCameraPermission();
        } else if (res == 1) {
            view.requestGalleryPermission();
        }
    }

    @Override
    public void onAvatarCropped(Uri avatarUri) {
        // Stored for onSaveClick; until save, the new image is only shown locally.
        selectedAvatarUri = avatarUri;
        view.showAvatarUri(avatarUri);
    }

    @Override
    public void release() {

    }

    public final void populateView(UserInfo userInfo) {
        // Introduction is set both before and after sex and country; the second call writes the
        // same value.
        view.showAvatarUrl(userInfo.getAvatar());
        view.setNickname(userInfo.getNickname());
        view.setSignature(userInfo.getIntroduction());
        view.setSex(sexLabel(userInfo.getSex()));
        view.setCountry(userInfo.getCountry());
        view.setSignature(userInfo.getIntroduction());
    }

    /**
     * For example, code 2 gives the female label, while 0 or 3 gives an empty string, which
     * saveProfile later maps to SEX_UNSPECIFIED.
     */
    public final String sexLabel(int sex) {
        if (sex == SEX_MALE)
            return ResourceUtil.getString(view.getNonNullContext(), R.string.profile_male);
        else if (sex == SEX_FEMALE)
            return ResourceUtil.getString(view.getNonNullContext(), R.string.profile_famale);
        else
            return "";
    }

    public final void updateRemoteUserInfo(UserInfo userInfo) {
        userManager.refreshUserInfo(userInfo, new BaseNetCallback<UserInfo>(0) {
            @Override
            public void onError(Throwable error, int code, String message) {
                // Loading is hidden on every error. Code 10081 gets a blocking dialog, punish
                // codes are left without a message here, and all others get a toast.
                view.hideLoading();
                String msg = BaseNetCallback.getErrorMessage(view.getNonNullContext(), code, message);
                if (10081 == code) {
                    view.showErrorDialog(msg);
                } else if (!PunishHandler.isPunishCode(code)) {
                    view.showToast(msg);
                }
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // The server's returned info is saved locally and the community repository is told
                // before the screen closes.
                userManager.saveUserInfo(userInfo);
                RepositoryFactory.createCommunityRepository().onUserInfoUpdated();

                view.finishEditing();
            }
        });
    }

    public void saveProfile(String headPath, String nickname, String sex, String country, String signature) {
        view.showLoading();
        UserInfo newInfo = new UserInfo();
        // Starts from the current avatar URL, so a save without a new image keeps it;
        // uploadAvatarThenSave replaces it afterwards.
        newInfo.setAvatar(userManager.getUserInfo().getAvatar());
        newInfo.setNickname(nickname);
        // The label is matched against the same strings the view shows: the male label gives 1,
        // the female label 2, and anything else, including an empty label, 3.
        if (sex.equals(ResourceUtil.getString(view.getNonNullContext(), R.string.profile_male))) {
            newInfo.setSex(SEX_MALE);
        } else if (sex.equals(ResourceUtil.getString(view.getNonNullContext(), R.string.profile_famale))) {
            newInfo.setSex(SEX_FEMALE);
        } else {
            newInfo.setSex(SEX_UNSPECIFIED);
        }
        newInfo.setCountry(country);
        newInfo.setIntroduction(signature);

        if (TextUtils.isEmpty(headPath)) {
            updateRemoteUserInfo(newInfo);
        } else {
            uploadAvatarThenSave(newInfo, headPath);
        }
    }

    public final void uploadAvatarThenSave(UserInfo newInfo, String headPath) {
        // The OSS object key comes from OssUtil with a .jpg suffix.
        String objectKey = OssUtil.generateOssFileName(".jpg");

        // Uploads under the current user's id and token for the avatar scene. Results are observed
        // on the main thread because the callbacks update the view.
        OssManager
                .upload(
                        userManager.getUserInfo().getId(),
                        userManager.getUserInfo().getToken(),
                        Scene.AVATAR,
                        objectKey,
                        headPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Float, String>>() {
                    public String avatarUrl;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<Float, String> floatStringPair) {
                        // Each emission overwrites the field, so the String of the last one before
                        // completion is used as the avatar URL.
                        avatarUrl = floatStringPair.second;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload stops the save: no profile update is sent, loading is
                        // hidden and a generic error toast is shown.
                        view.hideLoading();
                        view.showToast(ResourceUtil.getString(view.getNonNullContext(), R.string.me_request_error));
                    }

                    @Override
                    public void onComplete() {
                        // The avatar URL is replaced only once the upload completes, and only then
                        // is the profile sent.
                        newInfo.setAvatar(avatarUrl);

                        updateRemoteUserInfo(newInfo);
                    }
                });
    }
}
