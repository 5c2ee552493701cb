/*
 * Drives the circle share-card screen. loadIntent copies the circle id, avatar, name and
 * description from the Intent into fields, shows them and renders a QR code of the circle link.
 * shareToPlatform and saveToAlbum both show a waiting state and build the card image through
 * generateCard from those fields. On success they either hand the image to the ShareGateway or
 * save it through the view, and then close the page.
 */
package com.dorratec.community.social.circle.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.community.support.ShareUrls;
import app.share4.SharePlatformHelper;
import share2.ShareGateway;
import share2.ShareGatewayImpl;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.community.R;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.zxing.activity.QrCodeUtils;

public class CircleCardPresenter implements CircleCardContract.Presenter {

    public CircleCardContract.View2 view;
    /**
     * The shared gateway instance taken from ShareGatewayImpl.getInstance().
     */
    public ShareGateway shareService;
    // 圈子 id
    public int circleId;
    // 圈子 name
    public String circleName;
    // 圈子介绍
    public String circleDes;
    // 圈子头像链接
    public String circleAvatar;

    public CircleCardPresenter(CircleCardContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        shareService = ShareGatewayImpl.getInstance();
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }

    // 分享卡片至平台
    @Override
    public void shareToPlatform(String platformName) {
        view.showWaiting();
        // Both outcomes hide the waiting state, and on success this happens before sharing starts.
        generateCard(new CircleCardGenerator.Callback2() {
            @Override
            public void onSuccess(String picPath) {
                // 生成完毕
                view.hideWaiting();
                shareCardTo(platformName, picPath);
            }

            @Override
            public void onFailure() {
                // 生成失败
                view.hideWaiting();
                view.showMessage(R.string.share_failed);
            }
        });
    }

    @Override
    public void generateCard(CircleCardGenerator.Callback2 callback) {
        // A fresh generator is built from the current fields on every call, so calling this before
        // loadIntent gives circle id 0 and null text fields.
        CircleCardGenerator generator = new CircleCardGenerator(circleId, circleAvatar, circleName, circleDes, view.getAppChannel(), view.getAvatarDrawable());
        generator.generate(view.getNonNullContext(), callback);
    }

    public final void shareCardTo(String platform, String picPath) {
        // The share text is the name and description joined by a space, for example "Hikers" and
        // "Weekend walks" give "Hikers Weekend walks".
        String text = circleName + " " + circleDes;
        String url = ShareUrls.circleUrl(circleId);
        ShareInfo info = new ShareInfo(text, url, picPath, picPath);
        info.setShareImage(true);
        shareService.shareToPlatform(view.getNonNullContext(), platform, info, new SharePlatformHelper.ShareCallback() {

            @Override
            public void onComplete2() {
                // Only completion closes the page; an error shows its message and keeps the page
                // open, and cancel and dismiss do nothing.
                view.showMessage(R.string.share_suceess);
                view.finishPage();
            }

            @Override
            public void onCancel2() {

            }

            @Override
            public void onError2(@StringRes int msgId) {
                view.showMessage(msgId);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void saveToAlbum() {
        view.showWaiting();
        generateCard(new CircleCardGenerator.Callback2() {
            @Override
            public void onFailure() {
                // The qualified this refers to the presenter's own view field, the same one the
                // success branch uses.
                CircleCardPresenter.this.view.hideWaiting();
                CircleCardPresenter.this.view.showMessage(R.string.circle_card_save_failed);
            }

            @Override
            public void onSuccess(String picPath) {
                String name = FileUtils2.getFileName(picPath);
                String rs = view.saveImage(picPath, name);
                // A null or empty saved path falls through to onFailure, which hides the waiting
                // state and shows the save-failed message.
                if (!TextUtils.isEmpty(rs)) {
                    view.hideWaiting();
                    view.showMessage(R.string.circle_card_saved);
                    view.finishPage();
                } else {
                    onFailure();
                }
            }
        });
    }

    @Override
    public void loadIntent(Intent intent) {
        // A missing circle_id extra gives -1, and that value also goes into the QR link below.
        circleId = intent.getIntExtra("circle_id", -1);
        circleAvatar = intent.getStringExtra(CircleCardActivity.EXTRA_CIRCLE_AVATAR);
        circleName = intent.getStringExtra(CircleCardActivity.EXTRA_CIRCLE_NAME);
        circleDes = intent.getStringExtra(CircleCardActivity.EXTRA_CIRCLE_DES);
        view.showAvatar(circleAvatar);
        view.showName(circleName);
        view.showDescription(circleDes);

        // 二维码
        int qrSize = DensityUtil.dp2px(186.0F);
        Bitmap qrBitmap = QrCodeUtils.createQrCode(ShareUrls.circleUrl(circleId), qrSize, qrSize, null);
        view.showQrCode(qrBitmap);
    }
}
