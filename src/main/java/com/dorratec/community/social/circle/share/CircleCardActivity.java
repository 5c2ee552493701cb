/*
 * Shows a circle's share card and lets the user share it to several platforms or save it to the
 * gallery. launch packs the circle fields into an intent. onInit inflates the layout, binds views
 * and click handlers, sets up the title bar and then creates the CardSharePresenter, which reads
 * that intent and fills the views. Each share button passes a fixed platform key to the presenter,
 * and the save button first requests media storage permission. The activity also acts as the
 * presenter's view for toasts, the loading dialog, the cache directory and gallery copies.
 */
package com.dorratec.community.social.circle.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.dialog.WaitingDialog;

import card.AlbumPermissionCallback;

import permission.PermissionRequest;

import ui.BaseActivity;
import ui.binding.CircleCardBinding;

import app.muxer.ImageLoader;

import appcontext.AppContextHolder;

import intent.IntentFactory;

public class CircleCardActivity extends BaseActivity implements ShareContract.ShareView {

    /**
     * These keys must match the literals CardSharePresenter.initFromIntent reads, and circle_id is
     * read there as an int.
     */
    public static final String EXTRA_NAME = "circleName";
    public static final String EXTRA_DES = "circleDes";
    public static final String EXTRA_AVATAR = "circleAvatar";
    public CircleCardBinding binding;
    public ImageButton backButton;
    public TextView titleView;
    public Button rightButton;
    public FrameLayout qrContainer;
    public ImageView avatarView;
    public TextView nameView;
    public TextView desView;
    public ImageView qrImageView;
    public ShareContract.SharePresenter presenter;
    public ImageView cardImageView;

    public CircleCardActivity() {
    }

    public static void launch(Activity activity, int circleId,
                              String avatar, String name, String des) {
        Intent i = IntentFactory.create(activity, CircleCardActivity.class,
                "circle_id", circleId);
        i.putExtra(EXTRA_AVATAR, avatar);
        i.putExtra(EXTRA_NAME, name);
        i.putExtra(EXTRA_DES, des);
        activity.startActivity(i);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = CircleCardBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        setupTitleBar();
        // Must follow bindViews, because the presenter fills the avatar, name, description and QR
        // views as soon as it reads the intent.
        initPresenter();
    }

    private void bindViews() {
        backButton = binding.titleLayout.btnLeft;
        titleView = binding.titleLayout.tvTitle;
        rightButton = binding.titleLayout.btnRight;
        qrContainer = binding.titleLayout.flContainer;
        avatarView = binding.ivAvatar;
        nameView = binding.tvName;
        desView = binding.tvDes;
        qrImageView = binding.ivQrCode;
        cardImageView = binding.ivCard;
        backButton.setOnClickListener(this::clickLeftBtn);
        binding.btnWechat.setOnClickListener(this::doClickWeChat);
        binding.btnMoment.setOnClickListener(this::doClickMoment);
        binding.btnWeibo.setOnClickListener(this::doClickWeibo);
        binding.btnQq.setOnClickListener(this::doClickQQ);
        binding.btnQqZone.setOnClickListener(this::doClickQQZone);
        binding.btnFacebook.setOnClickListener(this::doClickFacebook);
        binding.btnTwitter.setOnClickListener(this::doClickTwitter);
        binding.btnSaveAlbum.setOnClickListener(this::doSaveToAlbum);
    }

    private void setupTitleBar() {
        StatusBarUtil.setLightStatusBar(this, true);
        titleView.setText(R.string.circle_card);
        rightButton.setVisibility(View.GONE);

    }

    public void initPresenter() {
        // The presenter's constructor already registers itself through setPresenter, so this
        // assignment stores the same instance.
        presenter = new CardSharePresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void setPresenter(@NonNull ShareContract.SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }


    @Override
    public void showAvatar(String url) {
        ImageLoader.load(avatarView, url, R.drawable.ic_circle_avatar_default);
    }

    @Override
    public String getCacheDirectory() {
        return AppUtils.getCacheDir(this);
    }

    @Override
    public void showMessage(int resId) {
        // Delegates to the resource variant, which resolves the string and then toasts it through
        // the String overload.
        showMessageRes(resId);
    }

    @Override
    public void showMessageRes(int resId) {
        showMessage(ResourceUtil.getResString(getResources(), resId));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void closeScreen() {
        // Finishes the activity and runs any exit transition first.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showTitle(String title) {
        nameView.setText(title);
    }

    @Override
    public void showDescription(String description) {
        desView.setText(description);
    }

    @Override
    public void showLoading() {
        WaitingDialog.showAllowingBackPress(this);
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissWaiting();
    }

    @Override
    public String saveImageToGallery(String path, String fileName) {
        // Creates a gallery image entry, copies the card file into it, then starts a media scan of
        // its path.
        Uri uri;
        try {
            uri = FileUtil.createImageUri(fileName);
            FileUtils2.copyFile(AppContextHolder.getInstance().getContext(), path, uri);
            MediaScanUtil.scanFile(AppContextHolder.getInstance().getContext(),
                    FileUtils2.getPath(uri));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in those steps gives an empty string, which CardSharePresenter treats as
            // a failed save.
            uri = null;
        }
        return uri == null ? "" : uri.toString();
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
    }

    @Override
    public Drawable getPlaceholderDrawable() {
        return null;
    }

    @Override
    public Drawable getAvatarDrawable() {
        // Returns the drawable currently shown in the avatar view; buildCardImage passes it to
        // CircleCardShare.
        return avatarView.getDrawable();
    }

    public void clickLeftBtn(View view) {
        closeScreen();
    }

    //region doShare
    public void doClickFacebook(View view) {
        // Each share handler passes its key string unchanged to shareToPlatform as the share type.
        presenter.shareToPlatform("facebook");
    }

    public void doClickMoment(View view) {
        presenter.shareToPlatform("moment");
    }

    public void doClickQQ(View view) {
        presenter.shareToPlatform("qq");
    }

    public void doClickQQZone(View view) {
        presenter.shareToPlatform("qq_zone");
    }

    public void doClickTwitter(View view) {
        presenter.shareToPlatform("twitter");
    }

    public void doClickWeChat(View view) {
        presenter.shareToPlatform("WeChat");
    }

    public void doClickWeibo(View view) {
        presenter.shareToPlatform("weibo");
    }
    //endregion

    public void doSaveToAlbum(View view) {
        // Saving starts with a permission prompt, and AlbumPermissionCallback receives this
        // activity.
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new AlbumPermissionCallback(this));
    }

    /**
     * Static entry point to the presenter's save, taking the activity as an argument.
     */
    public static void saveCardToAlbum(CircleCardActivity activity) {
        activity.presenter.saveCardToAlbum();
    }
}
