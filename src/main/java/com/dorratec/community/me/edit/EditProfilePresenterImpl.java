/*
 * Presenter for the profile editing screen. It shows the cached user at once, then asks the
 * account service for fresh data and shows the cached user again once that succeeds. It also
 * routes avatar, sex and country taps to the view. On save it checks the nickname and turns the
 * sex label back into a code. If a cropped avatar exists it uploads that first, then sends the
 * update. The only state shared between calls is avatarUri: onCropResult sets it and onSaveClick
 * reads it.
 */
package com.dorratec.community.me.edit;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;

import account.AccountRepository;
import account.AccountService2;

import app.net.ApiCallback;

import app.community.support.CommunityFactory;

import error.ErrorCodes;

import upload.UploadManager;

public class EditProfilePresenterImpl implements EditProfileContract.Presenter {

    public EditProfileContract.View2 view;
    public AccountService2 userRepository;
    /**
     * Stays null until a crop result arrives; while it is null, saving keeps the stored avatar and
     * skips the upload.
     */
    public Uri avatarUri;
    /**
     * SEX_UNKNOWN is written whenever the picked label matches neither localized string, and
     * sexText renders it as an empty string.
     */
    public final static int SEX_MALE = 1;
    public final static int SEX_FEMALE = 2;
    public final static int SEX_UNKNOWN = 3;

    public EditProfilePresenterImpl(EditProfileContract.View2 view) {
        this.userRepository = AccountRepository.getInstance();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onHeadClick() {
        view.showAvatarOptions();
    }

    @Override
    public void onAvatarOptionSelected(int index) {
        // Index 0 asks for camera permission and index 1 for storage permission; any other index
        // does nothing.
        if (index == 0) {
            view.requestCameraPermission();
        } else if (index == 1) {
            view.requestStoragePermission();
        }
    }

    @Override
    public void onSexClick() {
        view.showSexPicker();
    }

    @Override
    public void onCountryClick() {
        view.openCountryPicker();
    }

    public final void showUserInfo(UserInfo userInfo) {
        view.showAvatarUrl(userInfo.getAvatar());
        view.showNickname(userInfo.getNickname());
        view.showSignature(userInfo.getIntroduction());
        view.showSex(sexText(userInfo.getSex()));
        view.showCountry(userInfo.getCountry());
        view.showSignature(userInfo.getIntroduction());
    }

    /**
     * Example: 1 gives the male string, while 3 or 0 falls to default and gives "".
     */
    public final String sexText(int sex) {
        switch (sex) {
            case SEX_MALE:
                return ResourceUtils.getString(view.getNonNullContext(), R.string.profile_male);
            case SEX_FEMALE:
                return ResourceUtils.getString(view.getNonNullContext(), R.string.profile_famale);
            default:
                return "";
        }
    }

    /**
     * Sex is matched against the same localized strings that sexText shows, so the label
     * round-trips only under the current locale's resources.
     */
    public void saveProfile(String headImage, String nickname, String sex, String country, String signature) {
        view.showLoading();
        UserInfo info = new UserInfo();
        // Starts from the stored avatar so a save without a new image keeps the current one; an
        // upload overwrites it later.
        info.setAvatar(userRepository.getUser().getAvatar());
        info.setNickname(nickname);
        if (sex.equals(ResourceUtils.getString(view.getNonNullContext(), R.string.profile_male))) {
            info.setSex(SEX_MALE);
        } else if (sex.equals(ResourceUtils.getString(view.getNonNullContext(), R.string.profile_famale))) {
            info.setSex(SEX_FEMALE);
        } else {
            info.setSex(SEX_UNKNOWN);
        }
        info.setCountry(country);
        info.setIntroduction(signature);
        // An empty path means no crop was made, so the update is sent directly.
        if (TextUtils.isEmpty(headImage)) {
            saveUserInfo(info);
        } else {
            uploadAvatarThenSave(info, headImage);
        }
    }

    public final void uploadAvatarThenSave(UserInfo userInfo, String filePath) {
        // The object name is the formatted current time plus ".jpg", stored under the user's id as
        // a string.
        String time = TimeFormatter.formatTimestamp(System.currentTimeMillis());
        String fileName = time + ".jpg";
        UploadManager.getInstance().upload("" + userRepository.getUser().getId(), fileName, filePath, new UploadManager.UploadCallback() {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(String path) {
                // The uploaded path replaces the stored avatar before the update is sent.
                userInfo.setAvatar(path);
                saveUserInfo(userInfo);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                // On upload failure the profile update is never attempted, and the loading
                // indicator is dismissed here instead.
                view.hideLoading();
                view.showError(ResourceUtils.getString(view.getNonNullContext(), R.string.me_request_error));
            }
        });
    }

    @Override
    public void start() {
        // Fills the form from the local copy first, so the screen is populated before the network
        // call returns.
        showUserInfo(userRepository.getUser());
        userRepository.getUserInfo(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The callback may arrive after the screen is gone, so the view is checked first;
                // the repository's user is read again rather than the callback argument.
                if (!view.isViewDestroyed()) {
                    showUserInfo(userRepository.getUser());
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String reason) {

            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public void onCropResult(Uri uri) {
        this.avatarUri = uri;
        view.showAvatar(avatarUri);
    }

    @Override
    public void onSaveClick() {
        String nickname = view.getNickname();
        String sex = view.getSex();
        String country = view.getCountry();
        String sign = view.getDescription();
        if (TextUtils.isEmpty(nickname)) {
            view.showError(ResourceUtils.getString(view.getNonNullContext(), R.string.profile_nickname_empty));
        } else {
            // The URI string travels as the head image path; "" signals that no new avatar was
            // picked.
            saveProfile(avatarUri == null ? "" : avatarUri.toString(), nickname, sex, country, sign);
        }
    }

    public final void saveUserInfo(UserInfo userInfo) {
        userRepository.updateUserInfo(userInfo, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                // The server's response is saved locally and the community cache is cleared before
                // the view is told, so later reads see the new profile.
                userRepository.saveUser(response);
                CommunityFactory.createCommunityRepository().invalidateCache();
                view.onSaveSuccess();
            }

            @Override
            public void onError(Throwable throwable, int code, String erroMsg) {
                view.hideLoading();
                String msg = ApiCallback.getErrorMessage(view.getNonNullContext(), code, erroMsg);
                // Code 10081 gets a warning dialog instead of the usual error message; any other
                // code is shown only when ErrorCodes does not mark it as silent.
                if (10081 == code) {
                    view.showWarningDialog(msg);
                } else {
                    if (!ErrorCodes.isSilentError(code)) {
                        view.showError(msg);
                    }
                }
            }
        });
    }

}
