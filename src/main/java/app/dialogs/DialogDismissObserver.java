/*
 * Watches activity-scoped camera view models and dismisses the attached dialog once camera
 * readiness, the BLE resume state or the Wi-Fi connection reports false or null. attach must run
 * first, because observation reads the dialog's activity and uses the dialog as lifecycle owner,
 * so the observers stop when the dialog is destroyed. The view models come from a
 * ViewModelProvider on the activity, so they are shared with the screen.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.util.LiveDataUtil;

import com.dorratec.playcommon.base.BaseAppCompatDialogFragment;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

public class DialogDismissObserver {

    /**
     * Set by attach and null until then, so calling observeViewModels or dismissDialog first
     * throws NullPointerException.
     */
    public BaseAppCompatDialogFragment dialog;

    public DialogDismissObserver() {
    }

    public DialogDismissObserver(int i) {
    }

    public void attach(BaseAppCompatDialogFragment dialog) {
        this.dialog = dialog;
        observeViewModels();
    }

    public void observeViewModels() {
        DialogDismissObserver observer = this;
        // requireActivity throws if the dialog is not yet attached to an activity.
        FragmentActivity activity = dialog.requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        // Only the camera screen starts a camera link (CamMainActivity.initViewModels): on a screen
        // without one (the sport screen's calibration) there is nothing to watch.
        if (viewModelProvider.get(WifiConnectionViewModel.class).connectUseCase == null) {
            return;
        }
        // 相机未就绪时退出此对话框
        CameraStateViewModel cameraStateViewModel = viewModelProvider.get(CameraStateViewModel.class);
        // Each of the three observers can call dismissDialog on its own, so one outage may trigger
        // more than one dismiss.
        LiveDataUtil.keepAlive(cameraStateViewModel.cameraState.isReady()).observe(dialog, ready -> {
            if (ready == null || !ready) {
                observer.dismissDialog();
            }
        });
        // 该状态为 false 或为空时退出此对话框
        LiveDataUtil.keepAlive(cameraStateViewModel.bleStatus.resumeListener).observe(dialog, status -> {
            if (status == null || !status) {
                observer.dismissDialog();
            }
        });
        // 连接状态为 false 或为空时退出此对话框
        WifiConnectionViewModel wifiSwitchViewModel = viewModelProvider.get(WifiConnectionViewModel.class);
        LiveDataUtil.keepAlive(wifiSwitchViewModel.connectUseCase.observeConnection()).observe(dialog, connected -> {
            if (connected == null || !connected) {
                observer.dismissDialog();
            }
        });
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }
}
