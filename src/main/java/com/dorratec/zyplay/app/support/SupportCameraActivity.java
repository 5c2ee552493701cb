/*
 * A screen where the user picks a device, a camera model and a lens, each in its own picker
 * dialog, then searches for compatibility. The activity is the CameraContract view for a
 * CameraPresenterImpl. CameraViewModel's mode and lens lists are forwarded to the presenter,
 * showSearch asks the presenter to validate, showCameraDetail sends fetched supports to
 * loadSupports, and showSupport displays the result in CameraSupportFragment. The contract's
 * getters and setters map onto fields with different names, so each mapping must be checked before
 * changing one.
 */
package com.dorratec.zyplay.app.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.support.camera.DevCameraFragment;
import com.dorratec.zyplay.app.support.cameramodel.DevCameraModelFragment;
import com.dorratec.zyplay.app.support.dev.DevModelFragment;

import databinding.ToolbarBinding;
import databinding.ActivitySupportCameraBinding;

import intent.IntentFactory;

import query.CameraViewModel;
import listener.OnLenseSelectedListener;

import ui.BaseActivity;

/*
 * 摄影机兼容查询页面
 * */
public class SupportCameraActivity extends BaseActivity implements CameraContract.CameraView2 {

    /**
     * Intent keys written by start and read back in initData.
     */
    public static final String EXTRA_DEV_ID = "dev_id";
    public static final String EXTRA_DEV_NAME = "dev_name";
    public DevModelFragment devModelFragment;
    // 机型名称
    public String devName = "";
    // 机型id
    public int devId = -1;
    // 镜头
    public String lenseName = "";
    // 镜头id
    public int lenseId = -1;

    // 镜头品牌
    public String lenseBrand = "";

    // 摄影机型号
    public String cameraMode = "";

    // 摄影机型号 id
    public int cameraModelId = -1;

    // 摄影机品牌
    public String pelmeFen = "";
    /**
     * Written by setModesLoaded and returned by isLenseListEmpty.
     */
    public boolean finishedFlag;

    /**
     * Written by setLenseLoaded and returned by isListEmpty.
     */
    public boolean pendingFinish;
    public TextView titleText;
    public ImageButton backButton;
    public Button skipButton;

    public TextView devModelText, cameraModelText, cameraText;
    public ActivitySupportCameraBinding binding;
    public CameraViewModel viewModel;
    public CameraContract.CameraPresenter presenter;

    /**
     * Needs binding from onInit; it also caches the toolbar views that initStatusBar uses next.
     */
    private void initListeners() {
        ToolbarBinding mBinding = binding.toolbar;
        backButton = mBinding.backButton;
        titleText = mBinding.titleText;
        skipButton = mBinding.skipButton;
        devModelText = binding.devModelText;
        cameraModelText = binding.cameraModelText;
        cameraText = binding.cameraText;

        backButton.setOnClickListener(this::clickLeftBtn);
        devModelText.setOnClickListener(this::showDevModel);
        cameraModelText.setOnClickListener(this::showDevCameModel);
        binding.searchButton.setOnClickListener(this::showSearch);
        cameraText.setOnClickListener(this::showDevCame);
    }

    private void initData() {
        // setLenseType stores devId and setLenseBrand stores devName. Missing extras give -1 and
        // null. showLoadingDialog then shows the device name.
        setLenseType(getIntent().getIntExtra(EXTRA_DEV_ID, -1));
        setLenseBrand(getIntent().getStringExtra(EXTRA_DEV_NAME));
        showLoadingDialog();
        // The presenter is created before the observers, because every emission is forwarded to
        // it.
        presenter = new CameraPresenterImpl(this);
        this.viewModel = new ViewModelProvider(this).get(CameraViewModel.class);
        this.viewModel.getModes().observe(this, (modeResource) -> {
            presenter.loadModes(modeResource);
        });
        this.viewModel.getLenses().observe(this, (zModeResource) -> {
            this.presenter.loadLenses(zModeResource);
        });
    }

    private void onPrepare() {
    }

    private void initStatusBar() {
        StatusBarUtil.setLightStatusBar(this, false);
        titleText.setText(ResourceUtil.getString(getResources(), R.string.dev_camera_support_search));
        titleText.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_login_back_normal);
        skipButton.setVisibility(View.GONE);
    }

    /**
     * IntentFactory builds the intent carrying the id, and the name is added as a second extra.
     */
    public static void start(Activity context, int devId, String devName) {
        Intent intent = IntentFactory.create(context, SupportCameraActivity.class, EXTRA_DEV_ID, devId);
        intent.putExtra(EXTRA_DEV_NAME, devName);
        context.startActivity(intent);
    }

    /**
     * Empty, like setPresenter; the presenter field is only assigned in initData.
     */
    public void bindPresenter(@NonNull CameraContract.CameraPresenter presenter) {

    }

    @Override
    public void showLoadingDialog() {
        // Only writes devName, read through getModeName, in upper case into devModelText. It runs
        // at start-up and after a new device is picked.
        devModelText.setText(getModeName().toUpperCase());
    }

    @Override
    public void showLoading() {
        WaitingDialog.showWaiting(this);
    }

    /**
     * 是否支持
     */
    @Override
    public void showSupport(int supportType, String detail) {
        CameraSupportFragment.newInstance(supportType, detail)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void setPresenter(@NonNull CameraContract.CameraPresenter presenter) {
    }

    @Override
    public void onStartHook() {

    }

    @Override
    public void showLoadError() {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_no_net));
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void hideLoading() {
        // Dismisses only when the waiting dialog is showing.
        if (WaitingDialog.isShowing7()) {
            WaitingDialog.dismissWaiting();
        }
    }

    @Override
    public void setLenseLoaded(boolean isFinish) {
        this.pendingFinish = isFinish;
    }

    @Override
    public void setModesLoaded(boolean isFinish) {
        this.finishedFlag = isFinish;
    }

    @Override
    public void showInputError() {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_please_choosen_content));
    }


    @Override
    public void showEmptySupports() {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_no_instructions));
    }

    @Override
    public void dismissDialog() {
        // Closes the activity; the toolbar back button also ends up here.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Returns devId.
     */
    @Override
    public int getLenseId() {
        return devId;
    }

    /**
     * Stores lenseId, which getModeCount returns.
     */
    @Override
    public void setModeId(int id) {
        this.lenseId = id;
    }

    /**
     * Stores cameraModelId, which getSupportType returns.
     */
    @Override
    public void setSupportId(int id) {
        this.cameraModelId = id;
    }


    @Override
    public String getModeName() {
        return devName;
    }

    /**
     * Stores lenseBrand, which getSupportName returns.
     */
    @Override
    public void setModeName(String name) {
        this.lenseBrand = name;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySupportCameraBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        initListeners();
        initStatusBar();
        initData();
    }

    /*
     * 查询支持情况，参数一：设备id，参数二：摄影机品牌~摄影机型号，参数三：镜头品牌~镜头名称（镜头为“无”时为空）
     * */
    @Override
    public void showCameraDetail() {
        // The lens part is lenseBrand~lenseName and the camera part is pelmeFen~cameraMode. For
        // example, brand "A" with lens "B" sends "A~B", while the literal "无" lens sends "".
        String brand = this.lenseBrand + "~" + this.lenseName;
        if ("无".equals(lenseName)) {
            brand = "";
        }

        String directBrand = this.pelmeFen + "~" + this.cameraMode;
        // Each search adds a new observer, and each result it delivers goes to loadSupports.
        this.viewModel.fetchSupports(devId, directBrand, brand)
                .observe(this, (supportType) -> {
                    presenter.loadSupports(supportType);
                });
    }

    public void clickLeftBtn(View view) {
        dismissDialog();
    }

    /**
     * Returns pendingFinish, which setLenseLoaded writes.
     */
    @Override
    public boolean isListEmpty() {
        return this.pendingFinish;
    }

    @Override
    public boolean isLenseListEmpty() {
        // Returns finishedFlag, which setModesLoaded writes.
        return this.finishedFlag;
    }

    @Override
    public void setSupportDetail(String detail) {
        // Stores lenseName, which getLenseBrand returns.
        this.lenseName = detail;
    }

    @Override
    public String getSupportDetail() {
        // Returns pelmeFen.
        return this.pelmeFen;
    }

    @Override
    public String getSupportName() {
        return this.lenseBrand;
    }

    @Override
    public String getLenseBrand() {
        return this.lenseName;
    }

    @Override
    public void setLenseBrand(String supportBrand) {
        // Stores devName, which getModeName returns.
        this.devName = supportBrand;
    }

    @Override
    public String getLenseName() {
        // Returns cameraMode, which setLenseDetail writes.
        return this.cameraMode;
    }

    @Override
    public void setLenseName(String name) {
        // Writes pelmeFen.
        this.pelmeFen = name;
    }

    @Override
    public void setLenseDetail(String lenseBrand) {
        this.cameraMode = lenseBrand;
    }

    @Override
    public int getModeCount() {
        return this.lenseId;
    }

    @Override
    public int getSupportType() {
        return this.cameraModelId;
    }

    @Override
    public void setLenseType(int type) {
        // Stores devId, which getLenseId returns.
        this.devId = type;
    }


    /*
     * 镜头兼容规格
     * */
    public void showDevCame(View v) {
        // Opens the lens picker with the current lens id and name. On dismiss, the picked id, name
        // and brand go to lenseId, lenseName and lenseBrand, and cameraText shows lenseName
        // through getLenseBrand.
        DevCameraFragment fragment = DevCameraFragment.newInstance(this.lenseId, this.lenseName);
        fragment.showDialog(getSupportFragmentManager());
        fragment.dismissListener = new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                fragment.notifySelected(new OnLenseSelectedListener() {
                    @Override
                    public void onLenseSelected(int id, String name, String brand) {
                        setModeId(id);
                        setSupportDetail(name);
                        setModeName(brand);
                        cameraText.setText(getLenseBrand());
                    }
                });
            }
        };
    }

    /*
     *  摄影机规格
     * */
    public void showDevCameModel(View v) {
        // The picked camera model fills cameraModelId, cameraMode and pelmeFen, and cameraMode
        // is shown.
        DevCameraModelFragment modelFragment = DevCameraModelFragment.newInstance(this.cameraModelId, this.cameraMode);
        modelFragment.showDialog(getSupportFragmentManager());
        modelFragment.dismissListener = new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                modelFragment.dispatchSelection(new OnLenseSelectedListener() {
                    @Override
                    public void onLenseSelected(int id, String name, String brand) {
                        setSupportId(id);
                        setLenseDetail(name);
                        setLenseName(brand);
                        cameraModelText.setText(getLenseName());
                    }
                });
            }
        };
    }

    /*
     *  兼容设备显示
     * */
    public void showDevModel(View v) {
        // The picker is kept in a field so the dismiss listener can read it. A pick stores devId
        // and devName, then refreshes devModelText.
        devModelFragment = DevModelFragment.newInstance(devId, devName);
        devModelFragment.showDialog(getSupportFragmentManager());
        devModelFragment.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                devModelFragment.dispatchSelection(new OnLenseSelectedListener() {
                    @Override
                    public void onLenseSelected(int id, String name, String brand) {
                        setLenseType(id);
                        setLenseBrand(name);
                        showLoadingDialog();
                    }
                });
            }
        });
    }

    public void showSearch(View v) {
        // The search itself is left to the presenter's validateInput.
        this.presenter.validateInput();
    }


}
