/*
 * Shows the progress of a channel switch and the following reconnection as a spinner, a success
 * icon or a failure icon, each with a message. initView observes the channel state from
 * ChannelViewModel and maps each state to one display. On the prepare state it informs the
 * connection use case and moves the channel model to connect loading. Alternate failure and both
 * connect outcomes schedule a dismissal after 2000 ms through TimerHelper, and onDetach cancels
 * that pending task.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.ChannelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import app.storage.TimerHelper;

import app.databinding.DialogCamLoadStateWhiteYellowBinding;

import app.dialogs.CamAlternateChannelDismissListener;

public class CamAlternateChannelStateDialog extends BaseCamDialogFragment {
    public LoadRoundView loadingView;
    public ImageView iconView;
    public TextView messageView;

    /**
     * Both view models come from the activity's ViewModelProvider, so they are shared with the
     * activity and other dialogs there.
     */
    public ChannelViewModel channelViewModel;
    public WifiConnectionViewModel connectViewModel;
    /**
     * Handle of the pending delayed dismissal; it stays null until scheduleDismiss runs.
     */
    public TimerHelper.TimerTask2 delayTask;

    /**
     * Static helper that closes the given dialog.
     */
    public static void dismissDialog(
            CamAlternateChannelStateDialog dialog
    ) {
        dialog.dismiss();
    }

    public void showAlternateLoading() {
        showLoadingState(R.string.cam_alternate_channel);
    }

    /**
     * Unlike the failure case this schedules no dismissal, so the dialog stays open for later
     * states.
     */
    public void showAlternateSuccess() {
        showSuccessState(R.string.cam_alternate_channel_successful);
    }

    /**
     * Shows the failure first, then starts the 2000 ms timer, so the message stays visible until
     * the dialog closes.
     */
    public void showAlternateFailure() {
        showFailureState(R.string.cam_alternate_channel_failure);

        scheduleDismiss();
    }

    public void showConnectLoading() {
        showLoadingState(R.string.cam_connect_device);
    }

    public void showConnectSuccess() {
        showSuccessState(R.string.cam_connect_device_successful);

        scheduleDismiss();
    }

    public void showConnectFailure() {
        showFailureState(R.string.cam_connect_device_failure);

        scheduleDismiss();
    }

    /**
     * The icon becomes INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * spinner shows.
     */
    public final void showLoadingState(@StringRes int resId) {
        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.INVISIBLE);
        messageView.setText(resId);
    }

    /**
     * Success and failure differ only in drawable, tint color and message.
     */
    public final void showSuccessState(@StringRes int resId) {
        loadingView.setVisibility(View.INVISIBLE);
        iconView.setImageResource(R.drawable.ic_cam_successful);
        iconView.setImageTintList(ColorStateList.valueOf(ResourceUtil.getColor(requireContext(), R.color.cam_focus)));
        iconView.setVisibility(View.VISIBLE);
        messageView.setText(resId);
    }

    public final void showFailureState(@StringRes int resId) {
        loadingView.setVisibility(View.INVISIBLE);
        iconView.setImageResource(R.drawable.ic_cam_failure);
        iconView.setImageTintList(ColorStateList.valueOf(ResourceUtil.getColor(requireContext(), R.color.cam_red)));
        iconView.setVisibility(View.VISIBLE);
        messageView.setText(resId);
    }

    /**
     * Stores the handle so onDetach can cancel it; a later call overwrites the stored handle.
     */
    public final void scheduleDismiss() {
        delayTask = TimerHelper.startDelay(2000L, new CamAlternateChannelDismissListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_load_state_white_yellow;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogCamLoadStateWhiteYellowBinding binding = DialogCamLoadStateWhiteYellowBinding.bind(view);
        loadingView = binding.loadingView;
        iconView = binding.stateIcon;
        messageView = binding.stateText;
    }

    @Override
    public void initView() {
        FragmentActivity activity = requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);

        connectViewModel = viewModelProvider.get(WifiConnectionViewModel.class);

        channelViewModel = viewModelProvider.get(ChannelViewModel.class);
        // Observed with this fragment as lifecycle owner, so state updates stop once the dialog is
        // destroyed.
        channelViewModel.getChannelStateData().observe(this,
                (state) -> {
                    switch (state) {
                        case CHANNEL_STATE_ALTERNATE_LOADING:
                            showAlternateLoading();
                            break;

                        case CHANNEL_STATE_ALTERNATE_SUCCESSFUL:
                            showAlternateSuccess();
                            break;

                        case CHANNEL_STATE_ALTERNATE_FAILURE:
                            showAlternateFailure();
                            break;

                        // The prepare state changes no view: the connect use case is told first,
                        // and only then does the channel model move on.
                        case CHANNEL_STATE_CONNECT_PREPARE:
                            connectViewModel.connectUseCase.onGoingToConnect();
                            channelViewModel.markConnectLoading();
                            break;

                        case CHANNEL_STATE_CONNECT_LOADING:
                            showConnectLoading();
                            break;

                        case CHANNEL_STATE_CONNECT_SUCCESSFUL:
                            showConnectSuccess();
                            break;

                        case CHANNEL_STATE_CONNECT_FAILURE:
                            showConnectFailure();
                            break;
                    }
                });
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        TimerHelper.cancelQuietly(delayTask);

        super.onDetach();
    }
}
