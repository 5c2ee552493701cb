/*
 * Drives the camera settings menu: it fills the flash, grid, white balance, manual and resolution
 * submenus from what the CameraView supports and the values it holds now. It writes the user's
 * picks back to the camera and to SettingsPreferences. The view is set once in the constructor and
 * the presenter registers itself with it, so every later call goes through that view and its
 * CameraView. Each select* handler changes the camera setting first and then calls an update*Ui
 * method, which reads the value back from the camera or preferences to mark the chosen row.
 * onCameraViewUpdated refreshes the toolbar icons and their enabled states.
 */
package com.dorratec.zyplay.app.camera.menus.camera;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter.ResolutionBean;

import account.AccountRepository;
import camerasettings.FlashModeSetting;
import camerasettings.WhiteBalanceSetting;
import maskgrid.MaskGridSetting;
import app.photo.PictureSizeCheck;
import app.camera.data.SettingsPreferences;
import config.CameraConfigs;
import config.CameraConfigs.CameraConfig;
import reporting.StatisticsManager;
import app.repository.CameraConfigStore;
import app.repository.DefaultCameraConfigStore;
import app.camera.size.SizeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraMenuPresenter implements CameraMenuContract.CameraMenuPresenter {

    /**
     * Settings store taken from the DefaultCameraConfigStore singleton when the presenter is
     * built; none of the methods shown here read it.
     */
    public CameraConfigStore settings = DefaultCameraConfigStore.getInstance();

    @NonNull
    public CameraMenuContract.CameraMenuView view;

    public CameraMenuPresenter(@NonNull CameraMenuContract.CameraMenuView view) {
        //noinspection ConstantConditions
        if (view == null) {
            // The view is checked by hand because the @NonNull annotation does not stop a null at
            // runtime, and setPresenter below would fail on it anyway.
            throw new NullPointerException("view == null");
        }
        this.view = view;
        // Registers this presenter with the view straight away, so the view can forward clicks as
        // soon as construction returns.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // Without a CameraView there is nothing to read, so the menu is left exactly as it is.
        CameraView cameraView = view.getCameraView();
        if (cameraView == null) {
            return;
        }
        // A hidden camera view has no settings to offer, so all five toolbar entries are disabled
        // instead of being filled from the camera.
        if (cameraView.getVisibility() == View.GONE) {
            view.setWhiteBalanceEnabled(false);
            view.setStabilizeEnabled(false);
            view.setFlashEnabled(false);
            view.setManualEnabled(false);
            view.setResolutionEnabled(false);
        } else {
            onCameraViewUpdated(cameraView);
        }
    }

    /**
     * Orders two sizes by pixel area through the sign of the difference; for example 1920x1080
     * against 1280x720 gives 2073600 - 921600 = 1152000, so the first size counts as larger.
     */
    public static int compareSizeArea(Size lhs, Size rhs) {
        return lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight();
    }

    @Override
    public void selectMode(int id) {
        // Every submenu's options and selections are cleared before the dispatch below, so only
        // the chosen submenu's options are left; an unknown id leaves an empty menu under the
        // camera title.
        view.setTitle(R.string.camera);
        view.clearOptions();
        view.clearFlashOptions();
        view.clearGridOptions();
        view.clearManualOptions();
        view.clearResolutionOptions();
        view.clearWhiteBalanceOptions();
        view.resetOptionSelections();

        switch (id) {
            case R.id.flash_option:
                showFlashMenu();
                break;
            case R.id.grid_option:
                showGridMenu();
                break;
            case R.id.manual_option:
                showManualMenu();
                break;
            case R.id.resolution_option:
                showResolutionMenu();
                break;
            case R.id.title_leftBtn:
                goBack();
                break;
            case R.id.whiteBalance_option:
                showWhiteBalanceMenu();
                break;
            default:
                break;
        }
    }

    public final void goBack() {
        view.closeMenu();
    }

    /**
     * Each show* call here runs when that flash mode is absent from the supported values. Auto and
     * open also trigger for capture mode 2, while manual mode is 2 (on), or while the front lens
     * (which has no flash) is in use. Torch triggers on manual or the front lens, but not on
     * capture mode. Off depends only on support.
     */
    public final void showFlashMenu() {
        view.clearMenu();
        view.setTitle(R.string.flash);
        view.clearAllOptions();
        // A stored manual mode of 2 means on and 1 means off, the same values selectColorSetting
        // writes.
        boolean manualOn = SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProManualMode() == 2;
        boolean recording = view.getCameraView().getPreviewId().isFront();
        // The flash values here are 0 off, 1 open, 2 auto and 3 torch, the same mapping
        // selectDisplaySetting and updateFlashUi use.
        List<Integer> supportedFlashModes = view.getCameraView().getPreviewFlash().getValues();

        if (!supportedFlashModes.contains(2) || view.getCaptureMode() == 2 || manualOn || recording) {
            view.showFlashAuto();
        }

        if (!supportedFlashModes.contains(0)) {
            view.showFlashOff();
        }

        if (!supportedFlashModes.contains(1) || view.getCaptureMode() == 2 || manualOn || recording) {
            view.showFlashOpen();
        }

        if (!supportedFlashModes.contains(3) || manualOn || recording) {
            view.showFlashTorch();
        }

        // Marks the current flash mode and also refreshes the toolbar flash icon through
        // applyFlashMode.
        updateFlashUi();
    }

    public final void showGridMenu() {
        view.clearMenu();
        view.setTitle(R.string.grid);
        view.showGridOptions();
        updateGridUi();
    }

    public final void showWhiteBalanceMenu() {
        view.clearMenu();
        view.setTitle(R.string.white_balance);
        view.showWhiteBalanceOptions();

        List<Integer> supportedWbModes = view.getCameraView().getPreviewWbMode().getValues();

        // The mode values are 1 daylight, 2 cloudy, 3 incandescent and 4 fluorescent, matching
        // selectSetting and updateWhiteBalanceUi; each option row is shown when its value is
        // absent from the supported list.
        if (!supportedWbModes.contains(4)) {
            view.showFluorescentOption();
        }
        if (!supportedWbModes.contains(3)) {
            view.showIncandescentOption();
        }
        if (!supportedWbModes.contains(2)) {
            view.showCloudyOption();
        }
        if (!supportedWbModes.contains(1)) {
            view.showDaylightOption();
        }

        updateWhiteBalanceUi();
    }

    public final void showManualMenu() {
        CameraView cameraView = view.getCameraView();
        // When manual is not available the user only gets a hint, and the current menu is not
        // cleared or replaced.
        if (!cameraView.getSpecialtyManual().isOn()) {
            view.showHint(R.string.manual_hint_not_supported);
            return;
        }
        view.clearMenu();
        view.setTitle(R.string.manual_mode);
        view.showManualOptions();
        updateManualUi();
    }

    public final void showResolutionMenu() {
        view.clearMenu();

        view.setTitle(R.string.resolution);
        view.showResolutionOptions();

        // Two parallel lists are built: the bean at index i is drawn with the icon at index i,
        // because ResolutionAdapter looks icons up by row position.
        CameraConfig currentRecordSize = view.getCameraView().getRecordSize().get();
        List<ResolutionBean> recordSizeList = new ArrayList<>();
        List<Integer> recordSizeIcons = new ArrayList<>();

        List<CameraConfig> supportededRecordSizeList = view.getCameraView().getRecordSize().getAll();
        // With no supported record configs, a single 720P entry at 30 fps is offered as a
        // fallback.
        if (supportededRecordSizeList.isEmpty()) {
            recordSizeIcons.add(R.drawable.ic_camera_setup_resolution_video_1280_720_30_normal);
            recordSizeList.add(new ResolutionBean(1280, 720, 30, "720P"));
        } else {
            for (CameraConfig cameraConfig : supportededRecordSizeList) {
                // Only 720p, 1080p and 4K configs become rows; any other size is skipped, and the
                // same size at different frame rates gives separate rows.
                if (CameraConfigs.is720p(cameraConfig.size)) {
                    recordSizeIcons.add(R.drawable.ic_camera_setup_resolution_video_1280_720_30_normal);
                    recordSizeList.add(new ResolutionBean(cameraConfig.size.getWidth(), cameraConfig.size.getHeight(), cameraConfig.getFps(), "720P"));
                } else if (CameraConfigs.is1080p(cameraConfig.size)) {
                    recordSizeIcons.add(R.drawable.ic_camera_setup_resolution_video_1920_1080_30_normal);
                    recordSizeList.add(new ResolutionBean(cameraConfig.size.getWidth(), cameraConfig.size.getHeight(), cameraConfig.getFps(), "1080P"));
                } else if (CameraConfigs.is4k(cameraConfig.size)) {
                    recordSizeIcons.add(R.drawable.ic_camera_setup_resolution_video_3840_2160_30_normal);
                    recordSizeList.add(new ResolutionBean(cameraConfig.size.getWidth(), cameraConfig.size.getHeight(), cameraConfig.getFps(), "4K"));
                }
            }
        }

        // equals compares width, height and fps only, so the label is ignored here. For example, a
        // current 1920x1080 at 60 fps with only a 30 fps 1080P row gives -1, and the first row is
        // marked instead; an empty list marks nothing.
        int currentRecordSizeIndex = recordSizeList.indexOf(new ResolutionBean(currentRecordSize.size.getWidth(), currentRecordSize.size.getHeight(), currentRecordSize.getFps()));
        if (currentRecordSizeIndex == -1) {
            if (recordSizeList.size() > 0) {
                recordSizeList.get(0).withSelected(true);
            }
        } else {
            recordSizeList.get(currentRecordSizeIndex).withSelected(true);
        }
        // The video list is handed over before the photo list is built, so it is still shown if
        // the photo step returns early below.
        view.setResolutionList(recordSizeList, recordSizeIcons);

        // 拍照分辨率
        List<ResolutionBean> photoSizeList = new ArrayList<>();
        List<Integer> photoSizeIcons = new ArrayList<>();
        Size currentPhotoSize = view.getCameraView().getPhotoSize().get();

        List<Size> supportedPhotoSizes = view.getCameraView().getPhotoSize().getSizesByRatio("1.7778");
        if (supportedPhotoSizes == null) {
            // With a null size list the photo resolution list is not updated at all.
            return;
        }
        // After sorting, the code treats the last element as the largest size.
        Collections.sort(supportedPhotoSizes, new SizeComparator(0));
        if (supportedPhotoSizes.isEmpty()) {
            photoSizeIcons.add(R.drawable.ic_camera_setup_resolution_photo_1280_720_normal);
            photoSizeList.add(new ResolutionBean(1280, 720));
        } else {
            for (Size supportedPhotoSize : supportedPhotoSizes) {
                // Each recognized photo size becomes a row with fixed canonical dimensions, not
                // the sensor's exact width and height, and with fps 0, which is what marks it as a
                // photo row.
                if (PictureSizeCheck.is720p(supportedPhotoSize)) {
                    photoSizeIcons.add(R.drawable.ic_camera_setup_resolution_photo_1280_720_normal);
                    photoSizeList.add(new ResolutionBean(1280, 720));
                } else if (PictureSizeCheck.is1080p(supportedPhotoSize)) {
                    photoSizeIcons.add(R.drawable.ic_camera_setup_resolution_photo_1920_1080_normal);
                    photoSizeList.add(new ResolutionBean(1920, 1080));
                } else if (PictureSizeCheck.is4k(supportedPhotoSize)) {
                    photoSizeIcons.add(R.drawable.ic_camera_setup_resolution_photo_3840_2160_normal);
                    photoSizeList.add(new ResolutionBean(3840, 2160));
                }
            }
        }

        if (supportedPhotoSizes.size() > 0) {
            Size maxSize = supportedPhotoSizes.get(supportedPhotoSizes.size() - 1);
            // A largest size of exactly 3840x2160 changes only the icon of the last row to the max
            // icon. A larger size in both dimensions adds an extra row with its real dimensions.
            if (maxSize.getWidth() == 3840 && maxSize.getHeight() == 2160) {
                photoSizeIcons.set(photoSizeIcons.size() - 1, R.drawable.ic_camera_setup_resolution_photo_max_normal);
            } else if (maxSize.getWidth() > 3840 && maxSize.getHeight() > 2160) {
                photoSizeIcons.add(R.drawable.ic_camera_setup_resolution_photo_max_normal);
                photoSizeList.add(new ResolutionBean(maxSize.getWidth(), maxSize.getHeight()));
            }
        }
        // Photo rows have fps 0, so the lookup bean is built without fps to match them on width
        // and height alone.
        int currentPhotoSizeIndex = photoSizeList.indexOf(new ResolutionBean(currentPhotoSize.getWidth(), currentPhotoSize.getHeight()));
        if (currentPhotoSizeIndex == -1) {
            if (photoSizeList.size() > 0) {
                photoSizeList.get(0).withSelected(true);
            }
        } else {
            photoSizeList.get(currentPhotoSizeIndex).withSelected(true);
        }
        view.setPhotoResolutionList(photoSizeList, photoSizeIcons);
    }

    @Override
    public void onResolutionSelected(ResolutionBean bean, int id) {
        // Photo rows carry fps 0, so only video picks with a positive frame rate are reported.
        if (bean.getFps() <= 0) {
            return;
        }
        // The report carries the user id, the clicked id, the bean as "WxH", the fps and an empty
        // final argument.
        StatisticsManager.InstanceHolder.getInstance().reportFrameRate(AccountRepository.getInstance().getUserId(),
                String.valueOf(id), bean.toString(), String.valueOf(bean.getFps()), "");
    }

    @Override
    public void selectDisplaySetting(int id) {
        FlashModeSetting flashModeSetting = view.getCameraView().getPreviewFlash();

        int flashMode;

        switch (id) {
            case R.id.flash_auto:
                // Maps the clicked row to a flash value: 2 auto, 1 open, 3 torch, and any other
                // id, including the off row, to 0.
                flashMode = 2;
                break;
            case R.id.flash_open:
                flashMode = 1;
                break;
            case R.id.flash_torch:
                flashMode = 3;
                break;
            default:
                flashMode = 0;
                break;
        }

        // The camera is set first and the value is saved second; updateFlashUi then reads the mode
        // back from the camera, so the checkmarks show what the camera actually holds.
        flashModeSetting.set(flashMode);
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProFlashMode(flashMode);
        updateFlashUi();
    }

    public final void updateFlashUi() {
        // The mode is read from the camera, not from the value just chosen, so the UI follows the
        // camera state.
        int flashMode = view.getCameraView().getPreviewFlash().get();
        view.setFlashAutoSelected(flashMode == 2);
        view.setFlashOffSelected(flashMode == 0);
        view.setFlashOpenSelected(flashMode == 1);
        view.setFlashTorchSelected(flashMode == 3);
        // The flash mode is saved again here only in capture mode 1, so opening the flash menu in
        // another mode does not overwrite the saved flash choice.
        if (view.getCaptureMode() == 1) {
            SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProFlashMode(flashMode);
        }
        applyFlashMode(view.getCameraView());
    }

    public final void updateGridUi() {
        // Grid values are 0 none, 1 lines, 2 diagonals and 3 center; the value read from the
        // camera is also saved to preferences.
        int gridType = view.getCameraView().getMaskGrid().get();
        view.setGridNoneSelected(gridType == 0);
        view.setGridLinesSelected(gridType == 1);
        view.setGridDiagonalsSelected(gridType == 2);
        view.setGridCenterSelected(gridType == 3);

        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setGridType(gridType);
    }

    @Override
    public void selectFocusSetting(int id) {
        // Handles the grid rows; an unknown id leaves the grid unchanged but still refreshes the
        // checkmarks.
        MaskGridSetting maskGridSetting = view.getCameraView().getMaskGrid();

        switch (id) {
            case R.id.grid_center:
                maskGridSetting.set(3);
                break;
            case R.id.grid_grid:
                maskGridSetting.set(1);
                break;
            case R.id.grid_grid_diagonals:
                maskGridSetting.set(2);
                break;
            case R.id.grid_none:
                maskGridSetting.set(0);
                break;
            default:
                break;
        }

        updateGridUi();
    }

    public final void updateWhiteBalanceUi() {
        int whiteBalanceMode = view.getCameraView().getPreviewWbMode().get();
        view.setAutoWbSelected(whiteBalanceMode == 0);
        view.setDaylightSelected(whiteBalanceMode == 1);
        view.setCloudySelected(whiteBalanceMode == 2);
        view.setFluorescentSelected(whiteBalanceMode == 4);
        view.setIncandescentSelected(whiteBalanceMode == 3);
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProWbMode(whiteBalanceMode);
    }

    @Override
    public void selectSetting(int id) {
        // An unknown id leaves the white balance unchanged; updateWhiteBalanceUi still runs and
        // saves the current mode again.
        WhiteBalanceSetting whiteBalanceSetting = view.getCameraView().getPreviewWbMode();

        switch (id) {
            case R.id.white_balance_auto:
                whiteBalanceSetting.set(0);
                break;
            case R.id.white_balance_cloudy_daylight:
                whiteBalanceSetting.set(2);
                break;
            case R.id.white_balance_daylight:
                whiteBalanceSetting.set(1);
                break;
            case R.id.white_balance_fluorescent:
                whiteBalanceSetting.set(4);
                break;
            case R.id.white_balance_incandescent:
                whiteBalanceSetting.set(3);
                break;
            default:
                break;
        }

        updateWhiteBalanceUi();
    }

    @Override
    public void selectColorSetting(int id) {
        // The manual on row maps to 2 and every other id to 1 (off); the value is saved, pushed to
        // the camera, and then shown.
        int manualMode = id == R.id.manual_on ? 2 : 1;
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProManualMode(manualMode);
        view.setManualSelected(manualMode == 2);
        view.getCameraView().getSpecialtyManual().set(manualMode);
        updateManualUi();
    }

    public final void updateManualUi() {
        // Reads the mode from preferences rather than from the camera, so these checkmarks show
        // the last saved choice.
        int manualMode = SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProManualMode();
        view.setManualOnSelected(manualMode == 2);
        view.setManualOffSelected(manualMode == 1);
    }

    @Override
    public void onCameraViewUpdated(CameraView cameraView) {
        // Each apply step reads straight from the given camera view, so the steps do not depend on
        // each other's results.
        applyResolution(cameraView);
        applyWhiteBalanceIcon(cameraView);
        applyManualMode(cameraView);
        applyMaskGridIcon(cameraView);
        applyFlashMode(cameraView);
        applyRecordStabilize(cameraView);
    }

    public final void applyResolution(CameraView cameraView) {
        int resolutionSelection;
        // Capture mode 2 takes the index from the record config, including fps; every other mode
        // uses the photo size.
        int captureMode = view.getCaptureMode();
        if (captureMode == 2) {
            CameraConfig recordConfig = cameraView.getRecordSize().get();
            resolutionSelection = BitRateCalculator.getRecordResolutionIndex(recordConfig.size.getWidth(), recordConfig.size.getHeight(), recordConfig.getFps());
        } else {
            Size photoSize = cameraView.getPhotoSize().get();
            resolutionSelection = BitRateCalculator.getPhotoResolutionIndex(photoSize.getWidth(), photoSize.getHeight());
        }

        // Resolution can be chosen only while the specialty mode is off.
        boolean resolutionEnabled = !cameraView.getSpecialtyMode().isOn();
        view.setResolutionSelection(resolutionSelection);
        view.setResolutionEnabled(resolutionEnabled);
    }

    public final void applyWhiteBalanceIcon(CameraView cameraView) {
        int whiteBalanceMode = cameraView.getPreviewWbMode().get();
        // Mode 0 and any value not listed below keep the automatic icon.
        int whiteBalanceIcon = R.drawable.ic_camera_automatic;
        switch (whiteBalanceMode) {
            case 1:
                whiteBalanceIcon = R.drawable.ic_camera_sunny_day;
                break;
            case 2:
                whiteBalanceIcon = R.drawable.ic_camera_cloudy;
                break;
            case 3:
                whiteBalanceIcon = R.drawable.ic_camera_incandescent_lamp;
                break;
            case 4:
                whiteBalanceIcon = R.drawable.ic_camera_fluorescent_lamp;
                break;
        }
        view.setWhiteBalanceIcon(whiteBalanceIcon);

        // The entry is enabled only when at least two white balance modes are supported, since a
        // single mode leaves nothing to pick.
        boolean whiteBalanceEnable = cameraView.getPreviewWbMode().getValues().size() >= 2;
        view.setWhiteBalanceEnabled(whiteBalanceEnable);
    }

    public final void applyManualMode(CameraView cameraView) {
        boolean manualEnabled = cameraView.getSpecialtyManual().isOn();
        view.setManualEnabled(manualEnabled);
        // The hand-on icon is set only when manual is available and saved as on; in all other
        // cases this method leaves the icon as it is.
        if (manualEnabled) {
            if (SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProManualMode() == 2) {
                view.setManualIcon(R.drawable.ic_camera_hand_on);
            }
        }
    }

    public final void applyMaskGridIcon(CameraView cameraView) {
        int maskGridType = cameraView.getMaskGrid().get();
        // Grid value 0 and any value not listed below keep the default icon.
        int maskGridIcon = R.drawable.ic_camera_wu;
        switch (maskGridType) {
            case 3:
                maskGridIcon = R.drawable.ic_camera_center;
                break;
            case 1:
                maskGridIcon = R.drawable.ic_camera_jiugongge;
                break;
            case 2:
                maskGridIcon = R.drawable.ic_camera_wangge;
                break;
        }
        view.setMaskGridIcon(maskGridIcon);
    }

    public final void applyFlashMode(CameraView cameraView) {
        // The camera's flash value is converted once, and the same index sets both the mode and
        // the icon.
        int flashMode = BitRateCalculator.flashModeToIndex(cameraView.getPreviewFlash().get());
        view.setFlashMode(flashMode);
        view.setFlashIcon(flashMode);
        // Flash is always enabled here, even after start disabled it for a hidden camera view.
        view.setFlashEnabled(true);
    }

    public final void applyRecordStabilize(CameraView cameraView) {
        boolean on = cameraView.getRecordStabilize().isOn();
        view.setRecordStabilize(on);
    }

    @Override
    public void release() {

    }

}
