/*
 * Backs the circle card screen: initFromIntent reads the circle's id, name, description and avatar
 * from the launching intent, shows them and renders a QR code of the circle's share URL. Both
 * sharing and saving first build the card image asynchronously through CircleCardShare, with a
 * loading dialog shown until the callback fires. The finished image then goes either to the share
 * dispatcher together with the circle URL, or to the view for copying into the gallery.
 * initFromIntent must run before either action, because both read the fields it fills.
 */
package com.dorratec.community.social.circle.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.repository3.ShareUrls;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.community.R;
import com.dorratec.community.data.share.ShareInfo;

import community.share.ShareHelper;

import share3.ShareDispatcher;
import share3.ShareManager;

public class CardSharePresenter implements ShareContract.SharePresenter {

    public ShareContract.ShareView mView;
    public ShareDispatcher shareManager;
    /**
     * -1 when the intent has no circle_id.
     */
    public int circleId;
    public String circleName;
    public String circleDes;
    public String circleAvatar;

    public CardSharePresenter(ShareContract.ShareView view) {
        mView = view;
        mView.setPresenter(this);
        shareManager = ShareManager.getInstance();
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
    }

    @Override
    public void shareToPlatform(String type) {
        // Both callback branches hide the loading dialog before doing anything else.
        mView.showLoading();
        buildCardImage(new CircleCardShare.ShareCallback() {
            @Override
            public void onFailure() {
                mView.hideLoading();
                mView.showMessageRes(R.string.share_failed);
            }

            @Override
            public void onSuccess(String path) {
                mView.hideLoading();
                doShare(type, path);
            }
        });
    }

    @Override
    public void buildCardImage(CircleCardShare.ShareCallback callback) {
        // Reuses the avatar drawable the view is already showing and writes into the view's cache
        // directory.
        new CircleCardShare(circleId, circleAvatar, circleName, circleDes,
                mView.getCacheDirectory(), mView.getAvatarDrawable())
                .generateAsync(mView.getNonNullContext(), callback);
    }

    public final void doShare(String type, String path) {
        // The text joins name and description with a space, and the built image path fills both
        // image arguments.
        ShareInfo info = new ShareInfo(circleName + " " + circleDes,
                ShareUrls.getCircleUrl(circleId), path, path);
        info.setShareImage(true);
        shareManager.shareTo(mView.getNonNullContext(),
                type, info, new ShareHelper.ShareResultListener() {
                    @Override
                    public void onError(@StringRes int resId) {
                        mView.showMessageRes(resId);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComplete() {
                        // Only a completed share closes the screen; cancel and dismiss leave it
                        // open.
                        mView.showMessageRes(R.string.share_suceess);
                        mView.closeScreen();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
    }

    @Override
    public void saveCardToAlbum() {
        mView.showLoading();
        buildCardImage(new CircleCardShare.ShareCallback() {
            @Override
            public void onFailure() {
                mView.hideLoading();
                mView.showMessageRes(R.string.circle_card_save_failed);
            }

            @Override
            public void onSuccess(String path) {
                String url = mView.saveImageToGallery(path,
                        FileUtils2.getFileName(path));
                // An empty result means the save failed and goes to onFailure, so the loading
                // dialog still closes.
                if (!TextUtils.isEmpty(url)) {
                    mView.hideLoading();
                    mView.showMessageRes(R.string.circle_card_saved);
                    mView.closeScreen();
                } else {
                    onFailure();
                }
            }
        });
    }

    @Override
    public void initFromIntent(Intent intent) {
        circleId = intent.getIntExtra("circle_id", -1);
        circleAvatar = intent.getStringExtra("circleAvatar");
        circleName = intent.getStringExtra("circleName");
        circleDes = intent.getStringExtra("circleDes");
        mView.showAvatar(circleAvatar);
        mView.showTitle(circleName);
        mView.showDescription(circleDes);
        // The QR bitmap is square, 186dp converted to pixels on each side.
        int widthPixels = DensityUtil.dp2px(186.0F);
        Bitmap bitmap = com.dorratec.zxing.activity.QrCodeUtils.createImage(ShareUrls.getCircleUrl(circleId),
                widthPixels, widthPixels, null);
        mView.showQrCode(bitmap);
    }
}
