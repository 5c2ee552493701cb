/*
 * A scan screen that decodes QR codes from a live CaptureFragment or from an album image. Both
 * sources report through the one scanListener to the presenter. The presenter answers through the
 * view methods here: toast, restart the scanner, open web login or a circle, or finish. onInit
 * must bind the views before styling the status bar, and must create the presenter before the
 * fragment can deliver a result.
 */
package com.dorratec.community.me.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import navigation.ActivityNavigator;
import app.community.scan.CaptureCallback;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.permission.Permission;
import com.dorratec.zxing.activity.CaptureFragment;
import com.dorratec.zxing.activity.QrCodeDecoder;
import permission.PermissionRequest;
import ui.BaseActivity;
import binding.ActivityCaptureBinding;
import ui.binding.MessageLayoutBinding;

/**
 * 扫一扫页面
 */
public class CaptureActivity extends BaseActivity implements CaptureContract.CaptureView {

    /**
     * Tags the album pick so onActivityResult can tell its result from others.
     */
    public static final int REQUEST_PICK_IMAGE = 1001;

    public static void start(Activity act) {
        ActivityNavigator.start(act,CaptureActivity.class);
    }

    // 获得相册权限后打开相册
    public static void openAlbum(CaptureActivity activity) {
        activity.pickImage(REQUEST_PICK_IMAGE);
    }

    public ActivityCaptureBinding binding ;
    public ImageButton backButton;
    public TextView titleView;
    public Button albumButton;

    public FrameLayout rootLayout;
    // 二维码展示组件
    public CaptureFragment scanFragment;

    // 扫描事件回调监听
    public QrCodeDecoder.DecodeCallback scanListener = new QrCodeDecoder.DecodeCallback() {
        @Override
        public void onDecodeSuccess(Bitmap mBitmap, String result) {
            presenter.onScanResult(mBitmap,result);
        }

        @Override
        public void onDecodeFailed() {
            presenter.onScanFailed();
        }
    };

    public CaptureContract.CapturePresenter presenter;

    private void initPresenter() {
        // CapturePresenterImpl's constructor calls setPresenter itself, and the guard keeps a
        // presenter that was already supplied.
        if (presenter == null) {
            presenter = new CapturePresenterImpl(this);
        }
    }

    private void initStatusBar() {
        Window window = getWindow();
        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        controllerCompat.setAppearanceLightStatusBars(false);
        if (Build.VERSION.SDK_INT >= 35) {
            // From API 35 the title container is pushed below the status bar by a top margin of
            // its height. Older versions instead make the navigation bar transparent.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
            params.topMargin = StatusBarUtil.getStatusBarHeight(this);
        } else {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        StatusBarUtil.setTransparentStatusBar(this, true);

        // The title bar is restyled in white text and icons so it reads over the dark scanner
        // preview.
        titleView.setText(R.string.circle_scan);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white,null));
        backButton.setImageResource(R.drawable.ic_login_agreement_back_normal);
        albumButton.setTextColor(Color.WHITE);
        albumButton.setTextSize(14);
        albumButton.setText(R.string.circle_album);
    }

    private void bindViews(){
        MessageLayoutBinding layoutBinding = binding.titleBar;
        backButton = layoutBinding.btnBack;
        titleView  = layoutBinding.tvTitle;
        albumButton = layoutBinding.btnRight;
        // rootLayout is only the title container, not the whole page. initStatusBar shifts it by
        // margin.
        rootLayout = layoutBinding.titleContainer;

        backButton.setOnClickListener(this::doTitleLeftBtnClick);
        albumButton.setOnClickListener(this::doAlbum);
    }

    public final void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // If no installed app handles the pick intent, nothing starts and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    // //////////////////////////// Mvp View  /////////////////////////////////////

    @Override
    public void setPresenter(@NonNull CaptureContract.CapturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void finishPage() {
        // Ends the activity after any shared-element exit transition.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void resetScanner() {
        // 扫描失败后，重置二维码UI扫描
        if (scanFragment != null) {
            scanFragment.restartScan();
        }
    }

    //////////////////////////////////////////////////////////

    public void doAlbum(View view){
        // Asks for image storage permission first. The outcome goes to a CaptureCallback holding
        // this activity, and openAlbum is the entry that then launches the pick.
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new CaptureCallback(this));
    }

    public void doTitleLeftBtnClick(View view) {
        finishPage();
    }

    // //////////////////////////////////////////////////////////

    @Override
    public void showMessage(int strId) {
        showToast(ResourceUtil.getString(getResources(),strId));
    }

    @Override
    public void openWebLogin(String sid) {
        WebLoginActivity.start(this,sid);
    }

    @Override
    public void openCircle(int circleId) {
        CircleActivity.startCircleActivity(this,circleId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理打开相册后的图片选择
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                Uri uri = data.getData();
                if (uri != null) {
                    QrCodeDecoder.decode(uri.toString(), scanListener);
                }
            }
        }
    }

    public final void initScanFragment(){
        // 初始化二维码扫描UI，初始化扫描事件回调监听
        scanFragment = new CaptureFragment();
        // The callback is attached before the fragment is committed, so no decode result can
        // arrive unheard.
        scanFragment.scanCallback = scanListener;
        // 将二维码扫描界面显示出来
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, scanFragment).commit();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The order is fixed: views first, since initStatusBar uses them, then the presenter, then
        // the fragment that will feed it results.
        binding = ActivityCaptureBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        bindViews();
        initStatusBar();
        initPresenter();
        initScanFragment();
    }
}
