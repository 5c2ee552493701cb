package com.dorratec.zyplay.app.camera.menus.camera;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.android.CameraView;

import java.util.List;

import ui.Playable;
import ui.MvpView;

/**
 * Pairs the camera menu view with its presenter.
 */
public interface CameraMenuContract {

	interface CameraMenuView extends MvpView<CameraMenuPresenter> {

		void setTitle(@StringRes int title);

		void showToast(@StringRes int message);

		void setMainButtonIcon(@DrawableRes int icon);

		void setFirstOptionIcon(@DrawableRes int icon);

		void setSecondOptionIcon(@DrawableRes int icon);

		void setThirdOptionIcon(@DrawableRes int icon);

		void setFourthOptionIcon(@DrawableRes int icon);

		void setFifthOptionIcon(@DrawableRes int icon);

		/**
		 * Despite the parameter name, CameraDialogFragment passes the value to setEnabled.
		 */
		void setFirstOptionEnabled(boolean visible);

		void setSecondOptionEnabled(boolean visible);

		void setThirdOptionEnabled(boolean visible);

		void setFourthOptionEnabled(boolean visible);

		void setFifthOptionEnabled(boolean visible);

		/**
		 * Click positions index resolutionList; checkedList is handed to the adapter.
		 */
		void showPhotoSizes(List<ResolutionAdapter.ResolutionBean> resolutionList, List<Integer> checkedList);

		void showVideoSizes(List<ResolutionAdapter.ResolutionBean> resolutionList, List<Integer> checkedList);

		void showListPanel();

		void hideListPanel();

		void showPhotoPanel();

		void hidePhotoPanel();

		void showVideoPanel();

		void hideVideoPanel();

		void showOverlay();

		void hideOverlay();

		void showLoadingView();

		void hideLoadingView();

		void setBottomBarVisible(boolean visible);

		void showMainButton();

		void hideMainButton();

		CameraView getCameraView();

		/**
		 * CameraDialogFragment returns the host's capture type here.
		 */
		int getOrientation();

		void setExposureChecked(boolean selected);

		void setWhiteBalanceChecked(boolean selected);

		void setIsoChecked(boolean selected);

		void setShutterChecked(boolean selected);

		void setSharpnessChecked(boolean selected);

		void setSaturationChecked(boolean selected);

		void setFocusModeChecked(boolean selected);

		void setMeteringOptionChecked(boolean selected);

		void setAfModeOptionChecked(boolean selected);

		/**
		 * Only the check box is set; no camera value or preference is written.
		 */
		void setStabilizeChecked(boolean selected);

		void setHdrOptionChecked(boolean selected);

		void setAspectOptionChecked(boolean selected);

		void setGridChecked(boolean selected);

		void setLevelOptionChecked(boolean selected);

		void setHistogramChecked(boolean selected);

		void setZoomOptionChecked(boolean selected);

		void enableExposureOption();

		void disableExposureOption();

		void enableWhiteBalanceOption();

		void disableWhiteBalanceOption();

		void enableIsoOption();

		void disableIsoOption();

		void enableShutterOption();

		void disableShutterOption();

		void enableHistogramOption();

		void disableHistogramOption();

		void enableZoomOption();

		void disableZoomOption();

		void showExposurePanel();

		void hideExposurePanel();

		void enableAspectOption();

		void disableAspectOption();

		void enableGridOption();

		void disableGridOption();

		void enableLevelOption();

		void disableLevelOption();

		// ---- The camera menu as CameraMenuPresenter drives it, on the options above: the five
		// main options are flash, grid, manual, resolution and white balance; the white balance
		// choices (auto, daylight, cloudy, incandescent, fluorescent) are the zoom, exposure,
		// white balance, ISO and shutter options; manual on and off are sharpness and saturation;
		// the grid choices (none, lines, diagonals, centre) are focus mode, metering, AF mode and
		// HDR; the flash choices (auto, off, on, torch) are aspect, grid, level and histogram.

		/** The capture type of the host screen (1 photo, 2 video). */
		default int getCaptureMode() {
			return getOrientation();
		}

		default void showHint(@StringRes int hint) {
			showToast(hint);
		}

		/** Leaves the main options for a submenu. */
		default void clearMenu() {
			setBottomBarVisible(false);
		}

		/** Back to the main options. */
		default void closeMenu() {
			clearOptions();
			setBottomBarVisible(true);
		}

		/** Hides every submenu. */
		default void clearOptions() {
			hideListPanel();
			hidePhotoPanel();
			hideVideoPanel();
			hideExposurePanel();
			hideOverlay();
		}

		default void clearFlashOptions() {
			hideOverlay();
		}

		default void clearGridOptions() {
			hideExposurePanel();
		}

		default void clearManualOptions() {
			hideVideoPanel();
		}

		default void clearResolutionOptions() {
			hideListPanel();
		}

		default void clearWhiteBalanceOptions() {
			hidePhotoPanel();
		}

		/** No choice of any submenu is marked. */
		default void resetOptionSelections() {
			setZoomOptionChecked(false);
			setExposureChecked(false);
			setWhiteBalanceChecked(false);
			setIsoChecked(false);
			setShutterChecked(false);
			setSharpnessChecked(false);
			setSaturationChecked(false);
			setFocusModeChecked(false);
			setMeteringOptionChecked(false);
			setAfModeOptionChecked(false);
			setHdrOptionChecked(false);
			setAspectOptionChecked(false);
			setGridChecked(false);
			setLevelOptionChecked(false);
			setHistogramChecked(false);
		}

		/** Shows the flash choices, all available until marked otherwise. */
		default void clearAllOptions() {
			showOverlay();
			enableAspectOption();
			enableGridOption();
			enableLevelOption();
			enableHistogramOption();
		}

		// The flash choices the camera cannot take now.
		default void showFlashAuto() {
			disableAspectOption();
		}

		default void showFlashOff() {
			disableGridOption();
		}

		default void showFlashOpen() {
			disableLevelOption();
		}

		default void showFlashTorch() {
			disableHistogramOption();
		}

		default void setFlashAutoSelected(boolean selected) {
			setAspectOptionChecked(selected);
		}

		default void setFlashOffSelected(boolean selected) {
			setGridChecked(selected);
		}

		default void setFlashOpenSelected(boolean selected) {
			setLevelOptionChecked(selected);
		}

		default void setFlashTorchSelected(boolean selected) {
			setHistogramChecked(selected);
		}

		default void showGridOptions() {
			showExposurePanel();
		}

		default void setGridNoneSelected(boolean selected) {
			setFocusModeChecked(selected);
		}

		default void setGridLinesSelected(boolean selected) {
			setMeteringOptionChecked(selected);
		}

		default void setGridDiagonalsSelected(boolean selected) {
			setAfModeOptionChecked(selected);
		}

		default void setGridCenterSelected(boolean selected) {
			setHdrOptionChecked(selected);
		}

		/** Shows the white balance choices, all available until marked otherwise. */
		default void showWhiteBalanceOptions() {
			showPhotoPanel();
			enableZoomOption();
			enableExposureOption();
			enableWhiteBalanceOption();
			enableIsoOption();
			enableShutterOption();
		}

		// The white balance choices the camera does not have.
		default void showDaylightOption() {
			disableExposureOption();
		}

		default void showCloudyOption() {
			disableWhiteBalanceOption();
		}

		default void showIncandescentOption() {
			disableIsoOption();
		}

		default void showFluorescentOption() {
			disableShutterOption();
		}

		default void setAutoWbSelected(boolean selected) {
			setZoomOptionChecked(selected);
		}

		default void setDaylightSelected(boolean selected) {
			setExposureChecked(selected);
		}

		default void setCloudySelected(boolean selected) {
			setWhiteBalanceChecked(selected);
		}

		default void setIncandescentSelected(boolean selected) {
			setIsoChecked(selected);
		}

		default void setFluorescentSelected(boolean selected) {
			setShutterChecked(selected);
		}

		default void showManualOptions() {
			showVideoPanel();
		}

		default void setManualOnSelected(boolean selected) {
			setSharpnessChecked(selected);
		}

		default void setManualOffSelected(boolean selected) {
			setSaturationChecked(selected);
		}

		/** The manual option itself shows whether manual is on. */
		default void setManualSelected(boolean selected) {
		}

		default void showResolutionOptions() {
			showListPanel();
		}

		/** The video sizes with their icons. */
		default void setResolutionList(List<ResolutionAdapter.ResolutionBean> sizes, List<Integer> icons) {
			showVideoSizes(sizes, icons);
		}

		default void setPhotoResolutionList(List<ResolutionAdapter.ResolutionBean> sizes, List<Integer> icons) {
			showPhotoSizes(sizes, icons);
		}

		/** The lists mark the chosen size themselves. */
		default void setResolutionSelection(int index) {
		}

		// The main options.
		default void setFlashEnabled(boolean enabled) {
			setFirstOptionEnabled(enabled);
		}

		/** The flash mode's icon: 0 off, 1 on, 2 auto, 3 torch. */
		default void setFlashIcon(int flashMode) {
			setFirstOptionIcon(com.dorratec.zyplay.app.camera.BitRateCalculator.getFlashIcon(flashMode));
		}

		/** The flash option's icon tells the mode; see setFlashIcon. */
		default void setFlashMode(int flashMode) {
		}

		default void setMaskGridIcon(@DrawableRes int icon) {
			setSecondOptionIcon(icon);
		}

		default void setManualEnabled(boolean enabled) {
			setThirdOptionEnabled(enabled);
		}

		default void setManualIcon(@DrawableRes int icon) {
			setThirdOptionIcon(icon);
		}

		default void setResolutionEnabled(boolean enabled) {
			setFourthOptionEnabled(enabled);
		}

		default void setWhiteBalanceEnabled(boolean enabled) {
			setFifthOptionEnabled(enabled);
		}

		default void setWhiteBalanceIcon(@DrawableRes int icon) {
			setFifthOptionIcon(icon);
		}

		/** Stabilization is a check box of its own; it is usable only with a connected gimbal. */
		default void setStabilizeEnabled(boolean enabled) {
		}

		default void setRecordStabilize(boolean on) {
			setStabilizeChecked(on);
		}
	}

	/**
	 * start() is called on every onResume of CameraDialogFragment.
	 */
	interface CameraMenuPresenter extends Playable {

		/**
		 * CameraDialogFragment passes 1 when not going back and 0 when going back.
		 */
		void onResolutionSelected(ResolutionAdapter.ResolutionBean resolution, int captureType);

		/**
		 * id is the view id of the clicked mode option or of the main button.
		 */
		void selectMode(int id);

		void selectSetting(int id);

		void selectColorSetting(int id);

		void selectFocusSetting(int id);

		void selectDisplaySetting(int id);

		/**
		 * Called right after selectMode when the main button is clicked.
		 */
		void onCameraViewUpdated(CameraView cameraView);
	}
}
