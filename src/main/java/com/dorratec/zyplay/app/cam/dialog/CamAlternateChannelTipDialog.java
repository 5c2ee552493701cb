/*
 * Confirmation dialog shown before switching channel. It shows a tip naming the target channel, or
 * a localized automatic choice when the id is -1, with that name colored. It closes on its own
 * when the camera ready flag or the connected flag is null or false. Confirm dismisses and then
 * asks ChannelViewModel for automatic mode or a manual channel; cancel only dismisses.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.ChannelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import app.databinding.DialogCamAlternateChannelBinding;

import app.viewmodel.util.LiveDataUtil;

public class CamAlternateChannelTipDialog extends BaseCamDialogFragment {
    public static final String KEY_CHANNEL_ID = "id";

    public ChannelViewModel channelViewModel;
    public TextView tipView;
    public int channelId;

    /**
     * -1 stands for automatic selection, which is how updateTipText and confirmSelection both
     * treat it.
     */
    public static CamAlternateChannelTipDialog newInstance(int channelId) {

        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>(KEY_CHANNEL_ID, channelId));
        CamAlternateChannelTipDialog dialog = new CamAlternateChannelTipDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_alternate_channel;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean check() {
        return false;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogCamAlternateChannelBinding binding = DialogCamAlternateChannelBinding.bind(view);

        tipView = binding.tipText;

        binding.camClose.setOnClickListener(this::onButtonClick);
        binding.camOk.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void initView() {
        // Without arguments channelId stays 0, which counts as manual channel 0 and not as
        // automatic.
        if (getArguments() != null) {
            channelId = getArguments().getInt(KEY_CHANNEL_ID);
        }

        FragmentActivity activity = requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        CameraStateViewModel cameraViewModel = viewModelProvider.get(CameraStateViewModel.class);
        LiveDataUtil.wrap(cameraViewModel.cameraState.isReady()).observe(
                this,
                ready -> {
                    // A null value is treated the same as false, so the dialog closes then too.
                    if (ready == null || !ready) {
                        dismiss();
                    }
                });
        WifiConnectionViewModel connectViewModel = viewModelProvider.get(WifiConnectionViewModel.class);
        LiveDataUtil.wrap(connectViewModel.connectUseCase.getConnectedLiveData()).observe(
                this,
                connected -> {
                    if (connected == null || !connected) {
                        dismiss();
                    }
                });
        // Fetched before updateTipText and kept for confirmSelection; it is shared with the
        // activity, so it is still usable after the dialog is dismissed.
        channelViewModel = viewModelProvider.get(ChannelViewModel.class);
        updateTipText();
    }

    public final void updateTipText() {
        String text = ResourceUtil.getString(requireContext(), R.string.cam_auto_selected);
        // Example: channelId 36 gives the text "36", while -1 keeps the localized automatic
        // string.
        if (channelId != -1) {
            text = new StringBuilder().append(channelId).append("").toString();
        }

        String tip = ResourceUtil.formatString(getResources(),
                R.string.cam_alternate_channel_tip, text);
        // start and end mark the first place the channel text appears in the formatted tip; for
        // example, "36" found at index 10 gives a span from 10 to 12.
        int start = tip.indexOf(text);
        int end = start + text.length();
        SpannableString ss = new SpannableString(tip);
        ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(requireContext(), R.color.cam_blue)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipView.setText(ss);
    }

    public final void onCancel() {
        dismiss();
    }

    public final void confirmSelection() {
        // Dismisses first and then sends the mode change to the activity-scoped view model.
        dismiss();

        if (channelId == -1) {
            channelViewModel.setAutoChannelMode();
        } else {
            channelViewModel.setManualChannelMode(channelId);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Routes both buttons by view id and ignores any other view.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.cam_ok:
                confirmSelection();
                break;

            case R.id.cam_close:
                onCancel();
                break;
        }
    }
}
