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
