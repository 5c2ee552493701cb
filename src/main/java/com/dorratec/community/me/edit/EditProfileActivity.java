/*
 * Screen for editing the current user's nickname, sex, country, signature and avatar. It is the
 * view half of a presenter pairing. onInit inflates the binding, caches the views, creates
 * EditProfilePresenter, which fills the fields through this class's setters, and then styles the
 * title bar and registers the avatar crop listener. Clicks go to the presenter, which calls back
 * here for dialogs, permission prompts, loading state and finishing. Picker results go to the
 * AvatarPicker singleton, whose crop callback returns the URI to the presenter. onDestroyHook
 * removes that callback so the singleton no longer holds this activity.
 */
package com.dorratec.community.me.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.profile.edit.EditProfileFirstAction;
import app.profile.edit.EditProfileSecondAction;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

import navigation.ActivityNavigator;
import app.muxer.ImageLoader;
import permission.PermissionRequest;
import ui.BaseActivity;
import ui.binding.EditProfileBinding;
import ui.binding.MessageLayoutBinding;

public class EditProfileActivity extends BaseActivity implements EditProfileContract.EditProfileView {

    /**
     * Assigned twice with the same object: the presenter's constructor calls setPresenter, then
     * onInit stores the returned instance.
     */
    public EditProfileContract.EditProfilePresenterApi presenter;

    public ImageButton backButton;
    public TextView titleText;
    public Button rightButton;
    public FrameLayout contentLayout;
    public EditText nicknameEdit;
    public OptionView sexOption;
    public OptionView countryOption;
    public EditText signatureEdit;
    public ImageView avatarView;

    public EditProfileBinding binding;

    public static void start(Activity activity) {
        ActivityNavigator.open(activity, EditProfileActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Inflated without a parent, so the root is attached only by setContentViewNoStatus.
        binding = EditProfileBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.rootView, true);
        bindViews();

        // Must follow bindViews, because presenter.start calls setNickname, setSex and the other
        // setters at once, and those use the fields bindViews just filled.
        presenter = new EditProfilePresenter(this);
        presenter.start();
        applyStyles();
        setupAvatarPicker();
    }

    private void bindViews() {
        MessageLayoutBinding m = binding.titleBar;
        backButton = m.btnLeft;
        titleText = m.tvTitle;
        rightButton = m.btnRight;
        contentLayout = m.titleLayout;

        nicknameEdit = binding.editNickname;
        sexOption = binding.optionSex;
        countryOption = binding.optionCountry;
        signatureEdit = binding.editSign;
        avatarView = binding.imageAvatar;

        // Each click is routed to a doXxxClick method; all except the back button only forward to
        // the presenter.
        backButton.setOnClickListener(this::doTitleLeftBtnClick);

        rightButton.setOnClickListener(this::doTitleRightBtnClick);
        binding.layoutHead.setOnClickListener(this::doProfileHeadClick);
        sexOption.setOnClickListener(this::doProfileSexClick);
        countryOption.setOnClickListener(this::doProfileCountryClick);
    }

    private void setupAvatarPicker() {
        // The listener is an anonymous inner class that holds this activity, and it is stored in a
        // process-wide singleton; onDestroyHook clears it for that reason.
        AvatarPicker.getInstance().setListener(new AvatarPicker.OnCroppedListener() {
            @Override
            public void onCropped(Uri uri) {
                // Goes through the static getPresenter accessor to reach the presenter field from
                // the inner class.
                getPresenter(EditProfileActivity.this).onAvatarCropped(uri);
            }
        });
    }

    @Override
    public void onDestroyHook() {
        AvatarPicker.getInstance().setListener(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results go to AvatarPicker. Otherwise code 100 with data is
        // read as a country choice; parseResult decides whether the result holds a country, and a
        // null result leaves the current text as it was.
        if (AvatarPicker.isPickerRequest(requestCode)) {
            AvatarPicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == 100 && data != null) {
            CountryInfo countryInfo = CountryChooseActivity.parseResult(requestCode, resultCode, data);
            if (countryInfo != null) {
                countryOption.setEndText(countryInfo.getCountryName());
            }
        }
    }

    @Override
    public void requestCameraPermission() {
        // Asks for camera, record and image/video storage permissions together through a
        // fragment-based request; EditProfileFirstAction, built with this activity, receives the
        // outcome.
        new PermissionRequest(new Permission[]{
                Permission.CAMERA,
                Permission.RECORD,
                Permission.VIDEO_AND_IMAGES_STORAGE
        }).request(getSupportFragmentManager(), new EditProfileFirstAction(this));
    }

    /**
     * Static and given the activity explicitly, so code outside this class can start the camera
     * for a particular instance.
     */
    public static void openCamera(EditProfileActivity activity) {
        AvatarPicker.getInstance().captureFromCamera(activity);
    }

    @Override
    public void requestGalleryPermission() {
        // The gallery path asks only for storage permission, and EditProfileSecondAction receives
        // the outcome.
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new EditProfileSecondAction(this));
    }

    public static void openGallery(EditProfileActivity activity) {
        AvatarPicker.getInstance().pickFromGallery(activity);
    }

    public static EditProfileContract.EditProfilePresenterApi getPresenter(EditProfileActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showErrorDialog(String msg) {
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create("", msg,
                ResourceUtil.getString(getResources(), R.string.ok),
                R.color.community_red,
                "", -1, false);
        // The only button just closes the dialog; dismissAllowingStateLoss avoids the exception a
        // normal dismiss throws after the state has been saved.
        dialog.confirmListener = v -> dialog.dismissAllowingStateLoss();
        dialog.showDialog(getSupportFragmentManager());
    }

    public void startCountryChooser(String country) {
        CountryChooseActivity.startWithTitle(this, 0, ResourceUtil.getString(getResources(), R.string.me_area));
    }

    public void onAvatarSourceChosen(int selectedIndex) {
        presenter.onAvatarSourceSelected(selectedIndex);
    }

    @Override
    public void showAvatarChooser() {
        // Option order matters: the presenter maps index 0 to the camera and index 1 to the
        // gallery.
        ChooseDialog dialog = ChooseDialog.newInstance(
                new String[]{
                        ResourceUtil.getString(getResources(), R.string.profile_take_photo),
                        ResourceUtil.getString(getResources(), R.string.profile_photos)
                }, true);
        dialog.showDialog(getSupportFragmentManager());
        // The listener is attached after showDialog; the choice only arrives later from a user
        // tap.
        dialog.chooseListener = which -> getPresenter(EditProfileActivity.this).onAvatarSourceSelected(which);
    }

    @Override
    public void showSexDialog() {
        String[] opts = new String[]{
                ResourceUtil.getString(getResources(), R.string.profile_male),
                ResourceUtil.getString(getResources(), R.string.profile_famale)
        };
        ChooseDialog dialog = ChooseDialog.newInstance(opts, true);
        dialog.showDialog(getSupportFragmentManager());
        // An index of -1 is treated as no choice and changes nothing. Otherwise the chosen label
        // is shown, and saveProfile later compares that exact text with the same string resources
        // to get a numeric sex code.
        dialog.chooseListener = selectedIndex -> {
            if (selectedIndex == -1) {
                return;
            }
            sexOption.setEndText(opts[selectedIndex]);
        };
    }

    @Override
    public String getNickname() {
        return nicknameEdit.getText().toString();
    }

    @Override
    public String getCountry() {
        // The country sent on save is whatever text the option shows, whether it was set by
        // setCountry or by a chooser result.
        return countryOption.getEndText();
    }

    @Override
    public String getDescription() {
        return signatureEdit.getText().toString();
    }

    @Override
    public String getSex() {
        return sexOption.getEndText();
    }

    @Override
    public void chooseCountry() {
        startCountryChooser(countryOption.getEndText());
    }

    @Override
    public void finishEditing() {
        // Closes the waiting dialog opened by showLoading before the screen finishes, so it does
        // not outlive the activity.
        WaitingDialog.dismissWaiting();
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showLoading() {
        WaitingDialog.showWaiting(this);
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissWaiting();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public boolean isViewDestroyed() {
        // The presenter checks this before updating views from an asynchronous reload.
        return isDestroyed();
    }

    @Override
    public void showAvatarUrl(String avatarUrl) {
        ImageLoader.load(avatarView, avatarUrl, R.drawable.ic_avatar_normal);
    }

    @Override
    public void showAvatarUri(Uri uri) {
        ImageLoader.load(avatarView, uri, R.drawable.ic_avatar_normal);
    }

    @Override
    public void setNickname(String nickname) {
        // A null or empty nickname leaves the field untouched. Otherwise the cursor goes to the
        // end, capped at 20: a 25-character name gives selection 20, and an 8-character name gives
        // 8.
        if (nickname != null && !nickname.isEmpty()) {
            nicknameEdit.setText(nickname);
            if (nickname.length() >= 20) {
                nicknameEdit.setSelection(20);
            } else {
                nicknameEdit.setSelection(nickname.length());
            }
        }
    }

    @Override
    public void setSex(String sex) {
        sexOption.setEndText(sex);
    }

    public void setSexText(String sex) {
        sexOption.setEndText(sex);
    }

    @Override
    public void setCountry(String country) {
        countryOption.setEndText(country);
    }

    public void doProfileHeadClick(View v) {
        presenter.onAvatarClick();
    }

    public void doProfileSexClick(View v) {
        presenter.onSexClick();
    }

    public void doProfileCountryClick(View v) {
        presenter.onCountryClick();
    }

    public void doTitleLeftBtnClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void doTitleRightBtnClick(View v) {
        presenter.onSaveClick();
    }

    @Override
    public void setSignature(String signature) {
        signatureEdit.setText(signature);
    }

    /**
     * Runs after presenter.start in onInit. It sets light status-bar mode, a white title bar,
     * black title text and a blue confirm button.
     */
    public void applyStyles() {
        StatusBarUtil.setLightMode(this, true);
        contentLayout.setBackgroundColor(Color.WHITE);
        titleText.setText(ResourceUtil.getString(getResources(), R.string.profile_data));
        titleText.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black, null));
        rightButton.setText(ResourceUtil.getString(getResources(), R.string.ok));
        rightButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.google_blue, null));
        backButton.setImageResource(R.drawable.ic_login_back_normal);
    }

    @Override
    public void setPresenter(@NonNull EditProfileContract.EditProfilePresenterApi presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }
}
