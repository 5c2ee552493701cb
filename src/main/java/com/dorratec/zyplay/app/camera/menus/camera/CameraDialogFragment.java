/*
 * Shows the camera settings menu as a side dialog and serves as the passive view of a presenter.
 * Taps are forwarded by view id, and the presenter calls back to show or hide panels, mark
 * choices, enable options and fill the size lists. initView binds the layout and wires each option
 * to one of the presenter's select methods; initListeners disables the stabilize row when the
 * camera cannot stabilize. onResume starts the presenter after the base class has sized and placed
 * the window. The stabilize row and taps in the photo and video size lists skip the presenter and
 * write straight to the CameraView and to SettingsPreferences. Camera access, capture type, flash
 * icon and the bottom bar all go through the host activity, which must be a CameraActivity2.
 */
package com.dorratec.zyplay.app.camera.menus.camera;

import android.graphics.Color;
import android.util.Size;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;

import config.CameraConfigs;
import app.camera.data.SettingsPreferences;

import databinding.DialogCameraCameraBinding;

import java.util.Objects;

import java.util.List;

import app.util.Logger;

public class CameraDialogFragment extends BaseMenuDialogFragment implements CameraMenuContract.CameraMenuView {


    /**
     * Replaced on every showPhotoSizes or showVideoSizes call; the list click handlers refresh
     * them after moving the selection.
     */
    public ResolutionAdapter photoSizeAdapter;
    public ResolutionAdapter videoSizeAdapter;

    /**
     * Assigned only in setPresenter, yet onResume and every click handler dereference it, so it
     * must be set before the dialog resumes.
     */
    public CameraMenuContract.CameraMenuPresenter presenter;
    public DialogCameraCameraBinding binding;
    public ImageButton mainButton;
    public TextView titleView;
    public View loadingView;
    public OptionView firstOption;
    public OptionView secondOption;
    public OptionView thirdOption;
    public OptionView fourthOption;
    public OptionView fifthOption;
    public View overlayView;
    public RecyclerView videoSizeList;
    public RecyclerView photoSizeList;
    public View listPanel;
    public OptionView zoomOption;
    public OptionView exposureOption;
    public OptionView whiteBalanceOption;
    public OptionView isoOption;
    public OptionView shutterOption;
    public View photoPanel;
    public OptionView sharpnessOption;
    public OptionView saturationOption;
    public View videoPanel;
    public OptionView focusModeOption;
    public OptionView meteringOption;
    public OptionView afModeOption;
    public OptionView hdrOption;
    public View exposurePanel;
    public OptionView aspectOption;
    public OptionView gridOption;
    public OptionView levelOption;
    public OptionView histogramOption;
    public CheckBox stabilizeCheckBox;
    public LinearLayout stabilizeRow;

    /**
     * The new presenter is not kept here; this fragment's presenter field is filled only through
     * setPresenter.
     */
    public CameraDialogFragment() {
        new CameraMenuPresenter(this);
    }

    public static CameraDialogFragment newInstance() {
        return new CameraDialogFragment();
    }

    @Override
    public void setPresenter(@NonNull CameraMenuContract.CameraMenuPresenter presenter) {
        // Rejects null straight away with a message, so a missing presenter fails here and not at
        // the first tap.
        this.presenter = Objects.requireNonNull(presenter, "presenter == null");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_camera;
    }

    @Override
    public void initExtras(View view) {

    }

    @Override
    public void initView(View view) {
        // Each bound view is cached in a field, so the contract's setters can reach it without
        // going through the binding.
        binding = DialogCameraCameraBinding.bind(view);
        mainButton = binding.header.mainButton;
        titleView = binding.header.titleView;
        loadingView = binding.loadingView;
        firstOption = binding.firstOption;
        secondOption = binding.secondOption;
        thirdOption = binding.thirdOption;
        fourthOption = binding.fourthOption;
        fifthOption = binding.fifthOption;
        overlayView = binding.overlayView;
        videoSizeList = binding.videoSizeList;
        photoSizeList = binding.photoSizeList;
        listPanel = binding.listPanel;
        zoomOption = binding.zoomOption;
        exposureOption = binding.exposureOption;
        whiteBalanceOption = binding.whiteBalanceOption;
        isoOption = binding.isoOption;
        shutterOption = binding.shutterOption;
        photoPanel = binding.photoPanel;
        sharpnessOption = binding.sharpnessOption;
        saturationOption = binding.saturationOption;
        videoPanel = binding.videoPanel;
        focusModeOption = binding.focusModeOption;
        meteringOption = binding.meteringOption;
        afModeOption = binding.afModeOption;
        hdrOption = binding.hdrOption;
        exposurePanel = binding.exposurePanel;
        aspectOption = binding.aspectOption;
        gridOption = binding.gridOption;
        levelOption = binding.levelOption;
        histogramOption = binding.histogramOption;
        stabilizeCheckBox = binding.stabilizeCheckBox;
        stabilizeRow = binding.stabilizeRow;

        // The main button selects a mode by its own id and also hands the current CameraView to
        // the presenter.
        mainButton.setOnClickListener(this::onMainButtonClicked);
        // All five main options share one handler; the presenter tells them apart by view id.
        firstOption.setOnClickListener(this::onModeClicked);
        secondOption.setOnClickListener(this::onModeClicked);
        thirdOption.setOnClickListener(this::onModeClicked);
        fourthOption.setOnClickListener(this::onModeClicked);
        fifthOption.setOnClickListener(this::onModeClicked);
        // The stabilize row toggles in this class and does not go through the presenter.
        stabilizeRow.setOnClickListener(this::onStabilizeClicked);
        // Each group of options calls its own presenter method with the view id.
        // CameraMenuContract's default methods reuse these options for other choices, so an
        // option's name does not say what a tap on it selects.
        zoomOption.setOnClickListener(this::onSettingClicked);
        exposureOption.setOnClickListener(this::onSettingClicked);
        whiteBalanceOption.setOnClickListener(this::onSettingClicked);
        isoOption.setOnClickListener(this::onSettingClicked);
        shutterOption.setOnClickListener(this::onSettingClicked);
        sharpnessOption.setOnClickListener(this::onColorSettingClicked);
        saturationOption.setOnClickListener(this::onColorSettingClicked);
        focusModeOption.setOnClickListener(this::onFocusSettingClicked);
        meteringOption.setOnClickListener(this::onFocusSettingClicked);
        afModeOption.setOnClickListener(this::onFocusSettingClicked);
        hdrOption.setOnClickListener(this::onFocusSettingClicked);
        gridOption.setOnClickListener(this::onDisplaySettingClicked);
        aspectOption.setOnClickListener(this::onDisplaySettingClicked);
        levelOption.setOnClickListener(this::onDisplaySettingClicked);
        histogramOption.setOnClickListener(this::onDisplaySettingClicked);
    }

    @Override
    public void initListeners(View view) {
        setTitle(R.string.camera);
        // Both size lists stop dispatching nested scroll events to a parent.
        photoSizeList.setNestedScrollingEnabled(false);
        videoSizeList.setNestedScrollingEnabled(false);

        // Disable the stabilize row unless stabilization can be used
        boolean stabilizeEnable = (getCameraView().getVisibility() != View.GONE
                && getCameraView().getDeviceStatus().isConnected() && getCameraView().getRecordStabilize().isSupported());
        // All three conditions must hold: the camera view is not GONE, the device is connected,
        // and stabilization is supported. Otherwise the row and its first child are disabled and
        // greyed, and the first child must be a TextView for the cast to succeed.
        if (!stabilizeEnable) {
            stabilizeRow.setEnabled(false);
            stabilizeRow.getChildAt(0).setEnabled(false);
            ((TextView) stabilizeRow.getChildAt(0)).setTextColor(Color.DKGRAY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is read only in initView, and it is released together with the view.
        binding = null;
    }

    public void onMainButtonClicked(View view) {
        // The mode is selected by id first, and only then is the CameraView passed to the
        // presenter.
        presenter.selectMode(view.getId());
        presenter.onCameraViewUpdated(getCameraView());
    }

    public void onModeClicked(View view) {
        presenter.selectMode(view.getId());
    }

    public void onStabilizeClicked(View view) {
        // The new state is taken from the box itself, so it is always the opposite of what is
        // shown. The camera receives 1 or 0, and the preference stores the boolean.
        boolean newEnabled = !stabilizeCheckBox.isChecked();
        stabilizeCheckBox.setChecked(newEnabled);
        getCameraView().getRecordStabilize().set(newEnabled ? 1 : 0);
        SettingsPreferences.Holder.INSTANCE.setStabilize(newEnabled);
    }

    public void onSettingClicked(View view) {
        presenter.selectSetting(view.getId());
    }

    public void onColorSettingClicked(View view) {
        presenter.selectColorSetting(view.getId());
    }

    public void onFocusSettingClicked(View view) {
        presenter.selectFocusSetting(view.getId());
    }

    public void onDisplaySettingClicked(View view) {
        presenter.selectDisplaySetting(view.getId());
    }


    @Override
    public void showToast(@StringRes int message) {
        // ToastUtil receives the inherited orientation value along with the message.
        ToastUtil.show(requireContext(), message, orientation);
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public CameraView getCameraView() {
        // The host must be a CameraActivity2, or the cast throws ClassCastException. When the
        // fragment is detached, getActivity is null and the call throws NullPointerException.
        return ((CameraActivity2) getActivity()).getCameraView();
    }

    @Override
    public int getOrientation() {
        // Returns the host's capture type, not a rotation; the contract's getCaptureMode is built
        // on this value.
        return ((CameraActivity2) getActivity()).getCaptureType();
    }

    /**
     * Sets the host activity's flash icon, not the image on mainButton.
     */
    @Override
    public void setMainButtonIcon(@DrawableRes int id) {
        ((CameraActivity2) getActivity()).setFlashIcon(id);
    }

    @Override
    public void setTitle(@StringRes int menuTitle) {
        titleView.setText(menuTitle);
    }

    @Override
    public void setFirstOptionIcon(@DrawableRes int drawable) {
        firstOption.setStartImageResource(drawable);
    }

    @Override
    public void setSecondOptionIcon(@DrawableRes int drawable) {
        secondOption.setStartImageResource(drawable);
    }

    @Override
    public void setThirdOptionIcon(@DrawableRes int drawable) {
        thirdOption.setStartImageResource(drawable);
    }

    @Override
    public void setFourthOptionIcon(@DrawableRes int drawable) {
        fourthOption.setStartImageResource(drawable);
    }

    @Override
    public void setFifthOptionIcon(@DrawableRes int drawable) {
        fifthOption.setStartImageResource(drawable);
    }

    @Override
    public void setFirstOptionEnabled(boolean enabled) {
        firstOption.setEnabled(enabled);
    }

    @Override
    public void setSecondOptionEnabled(boolean enabled) {
        secondOption.setEnabled(enabled);
    }

    @Override
    public void setThirdOptionEnabled(boolean enabled) {
        thirdOption.setEnabled(enabled);
    }

    @Override
    public void setFourthOptionEnabled(boolean enabled) {
        fourthOption.setEnabled(enabled);
    }

    @Override
    public void setFifthOptionEnabled(boolean enabled) {
        fifthOption.setEnabled(enabled);
    }

    @Override
    public void showPhotoSizes(List<ResolutionAdapter.ResolutionBean> photoSizes, List<Integer> appliedItems) {
        // Each call builds a new adapter and sets the layout manager again. The click handler
        // closes over photoSizes, so positions must index that same list.
        photoSizeAdapter = new ResolutionAdapter(photoSizes, appliedItems);

        photoSizeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        photoSizeList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        photoSizeAdapter.setHasStableIds(true);
        photoSizeList.setAdapter(photoSizeAdapter);

        photoSizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResolutionAdapter.ResolutionBean resolutionBean = photoSizes.get(position);
            // Applies the chosen size to the camera and persists it, then moves the selection mark
            // and redraws the whole list.
            getCameraView().getPhotoSize().set(new Size(resolutionBean.getWidth(), resolutionBean.getHeight()));
            SettingsPreferences.Holder.INSTANCE.setPicSize(resolutionBean.getWidth(), resolutionBean.getHeight());
            markSelectedResolution(photoSizes, position);
            photoSizeAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showVideoSizes(List<ResolutionAdapter.ResolutionBean> videoSizes, List<Integer> appliedItems) {
        // Built the same way as the photo list; a tap applies bit rate, frame rate and size to the
        // camera's recording settings.
        videoSizeAdapter = new ResolutionAdapter(videoSizes, appliedItems);

        videoSizeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        videoSizeList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        videoSizeAdapter.setHasStableIds(true);
        videoSizeList.setAdapter(videoSizeAdapter);

        videoSizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResolutionAdapter.ResolutionBean resolutionBean = videoSizes.get(position);
            int fps = resolutionBean.getFps();
            SettingsPreferences sp = SettingsPreferences.Holder.INSTANCE;
            String quality = sp.getVideoQuality();
            // The bit rate is derived from the bean together with the stored video quality string.
            int bitRate = BitRateCalculator.calculate(resolutionBean, quality);
            getCameraView().getRecordBitRate().set(bitRate);
            // The frame rate goes to the camera as a double and is also put into the size config
            // below.
            getCameraView().getRecordCapture().set((double) fps);
            // The config carries the size with an empty second argument plus the bean's fps, and
            // the camera takes it as the record size.
            CameraConfigs.CameraConfig config = new CameraConfigs.CameraConfig(
                    new Size(resolutionBean.getWidth(), resolutionBean.getHeight()), "");
            config.withFps(resolutionBean.getFps());
            getCameraView().getRecordSize().set(config);
            // Only the height is stored, as the pro resolution preference.
            sp.setProResolution(resolutionBean.getHeight());
            markSelectedResolution(videoSizes, position);
            videoSizeAdapter.notifyDataSetChanged();
        });
    }

    public final void selectResolution(ResolutionAdapter.ResolutionBean resolution, boolean back) {
        // back true sends capture type 0, and false sends 1.
        presenter.onResolutionSelected(resolution, !back ? 1 : 0);
    }

    @Override
    public void showListPanel() {
        // GONE takes the panel out of layout entirely, whereas INVISIBLE would still reserve its
        // space.
        listPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListPanel() {
        listPanel.setVisibility(View.GONE);
    }

    @Override
    public void showPhotoPanel() {
        photoPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhotoPanel() {
        photoPanel.setVisibility(View.GONE);
    }

    @Override
    public void showVideoPanel() {
        videoPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVideoPanel() {
        videoPanel.setVisibility(View.GONE);
    }

    @Override
    public void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the host's manual controls, not a view inside this dialog.
     */
    @Override
    public void setBottomBarVisible(boolean visible) {
        ((CameraActivity2) getActivity()).setManualViewShown(visible);
    }

    @Override
    public void showMainButton() {
        mainButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainButton() {
        mainButton.setVisibility(View.GONE);
    }

    @Override
    public void setExposureChecked(boolean selected) {
        // A choice's check mark is the option's end image; true shows it, false hides it.
        exposureOption.setEndImgVisible(selected);
    }

    @Override
    public void setWhiteBalanceChecked(boolean selected) {
        whiteBalanceOption.setEndImgVisible(selected);
    }

    @Override
    public void setIsoChecked(boolean selected) {
        isoOption.setEndImgVisible(selected);
    }

    @Override
    public void setShutterChecked(boolean selected) {
        shutterOption.setEndImgVisible(selected);
    }

    @Override
    public void setSharpnessChecked(boolean selected) {
        sharpnessOption.setEndImgVisible(selected);
    }

    @Override
    public void setSaturationChecked(boolean selected) {
        saturationOption.setEndImgVisible(selected);
    }

    @Override
    public void setFocusModeChecked(boolean selected) {
        focusModeOption.setEndImgVisible(selected);
    }

    @Override
    public void setMeteringOptionChecked(boolean selected) {
        meteringOption.setEndImgVisible(selected);
    }

    @Override
    public void setAfModeOptionChecked(boolean selected) {
        afModeOption.setEndImgVisible(selected);
    }

    @Override
    public void setHdrOptionChecked(boolean selected) {
        hdrOption.setEndImgVisible(selected);
    }

    @Override
    public void setAspectOptionChecked(boolean selected) {
        aspectOption.setEndImgVisible(selected);
    }

    @Override
    public void setGridChecked(boolean selected) {
        gridOption.setEndImgVisible(selected);
    }

    @Override
    public void setLevelOptionChecked(boolean selected) {
        levelOption.setEndImgVisible(selected);
    }

    @Override
    public void setHistogramChecked(boolean selected) {
        histogramOption.setEndImgVisible(selected);
    }

    @Override
    public void setZoomOptionChecked(boolean selected) {
        zoomOption.setEndImgVisible(selected);
    }

    @Override
    public void setStabilizeChecked(boolean selected) {
        // Changes only the box; unlike onStabilizeClicked, it touches neither the camera nor the
        // preferences.
        stabilizeCheckBox.setChecked(selected);
    }

    @Override
    public void enableExposureOption() {
        // Disabled options stay visible. The contract's defaults enable a whole group when its
        // panel opens and then disable the choices the camera cannot take.
        exposureOption.setEnabled(true);
    }

    @Override
    public void disableExposureOption() {
        exposureOption.setEnabled(false);
    }

    @Override
    public void enableWhiteBalanceOption() {
        whiteBalanceOption.setEnabled(true);
    }

    @Override
    public void disableWhiteBalanceOption() {
        whiteBalanceOption.setEnabled(false);
    }

    @Override
    public void enableIsoOption() {
        isoOption.setEnabled(true);
    }

    @Override
    public void disableIsoOption() {
        isoOption.setEnabled(false);
    }

    @Override
    public void enableShutterOption() {
        shutterOption.setEnabled(true);
    }

    @Override
    public void disableShutterOption() {
        shutterOption.setEnabled(false);
    }

    @Override
    public void enableHistogramOption() {
        histogramOption.setEnabled(true);
    }

    @Override
    public void disableHistogramOption() {
        histogramOption.setEnabled(false);
    }

    @Override
    public void enableZoomOption() {
        zoomOption.setEnabled(true);
    }

    @Override
    public void disableZoomOption() {
        zoomOption.setEnabled(false);
    }

    @Override
    public void showExposurePanel() {
        exposurePanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExposurePanel() {
        exposurePanel.setVisibility(View.GONE);
    }

    @Override
    public void enableAspectOption() {
        aspectOption.setEnabled(true);
    }

    @Override
    public void disableAspectOption() {
        aspectOption.setEnabled(false);
    }

    @Override
    public void enableGridOption() {
        gridOption.setEnabled(true);
    }

    @Override
    public void disableGridOption() {
        gridOption.setEnabled(false);
    }

    @Override
    public void enableLevelOption() {
        levelOption.setEnabled(true);
    }

    @Override
    public void disableLevelOption() {
        levelOption.setEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // super.onResume sizes and places the window, and posts the rotation layout, before the
        // presenter starts filling the menu.
        super.onResume();
        presenter.start();
    }

    public final void markSelectedResolution(List<ResolutionAdapter.ResolutionBean> list, int position) {
        // Marks exactly one bean selected when position is in range, and none otherwise. For
        // example, position 2 of four gives false, false, true, false, and each state is logged.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).withSelected(i == position);
            Logger.debug("Selection", list.get(i).isSelected()+"");
        }
    }
}
