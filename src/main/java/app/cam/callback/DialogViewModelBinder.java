/*
 * Dismisses a dialog fragment as soon as any of three activity-scoped state streams (recording,
 * connection, busy) emits false or null. setDialog stores the fragment before subscribing, so
 * observeViewModels needs the field already set.
 */
package app.cam.callback;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import camera2.LiveDataUtil;

import com.dorratec.playcommon.base.BaseAppCompatDialogFragment;
import com.dorratec.zyplay.app.cam.viewmodel.DeviceStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiViewModel;

public class DialogViewModelBinder {

    public BaseAppCompatDialogFragment dialog;

    private void onRecordingChanged(Boolean value) {
        // A null value counts the same as false and closes the dialog.
        if (value == null || !value) {
            dismissDialog();
        }
    }

    private void onConnectionChanged(Boolean value) {
        if (value == null || !value) {
            dismissDialog();
        }
    }

    private void onBusyChanged(Boolean value) {
        if (value == null || !value) {
            dismissDialog();
        }
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public void observeViewModels() {
        // requireActivity throws when the fragment is not attached, so this must run after
        // attachment.
        FragmentActivity activity = dialog.requireActivity();
        // Keyed on the activity, so these view models are shared with its other fragments.
        ViewModelProvider provider = new ViewModelProvider(activity);
        // Each observer is bound to the dialog's lifecycle and is removed when the dialog is
        // destroyed.
        LiveDataUtil.asLiveData(provider.get(DeviceStateViewModel.class)
                .wifiService.recordingState())
                .observe(dialog, this::onRecordingChanged);
        LiveDataUtil.asLiveData(provider.get(DeviceStateViewModel.class).bleService.connectionState)
                .observe(dialog, this::onConnectionChanged);

        LiveDataUtil.asLiveData(provider.get(WifiViewModel.class)
                .wifiUseCase.busyState()).observe(dialog, this::onBusyChanged);
    }

    public void setDialog(BaseAppCompatDialogFragment dialog) {
        this.dialog = dialog;
        observeViewModels();
    }
}
