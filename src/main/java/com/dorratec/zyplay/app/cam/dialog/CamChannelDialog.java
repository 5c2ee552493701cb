/*
 * Scans the camera's Wi-Fi channels, draws them as signal bars, shows the current channel or auto
 * mode, and lets the user pick another channel. Three view groups, loading, error and channel
 * list, are swapped. A 10-second timeout moves from loading to error unless a non-empty channel
 * list arrives first. initView dismisses the dialog when the camera-ready or Wi-Fi-connected live
 * data turns false or null, and redraws the text and bars on each mode, current-channel or list
 * change. A pick that changes the setting opens CamAlternateChannelTipDialog, and the close button
 * opens CamWifiDialog.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.CamChannelDialogBinding;
import app.databinding.ContentBinding;
import app.viewmodel.util.LiveDataUtil;
import app.storage.TimerHelper;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.ChannelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.cam.widget.ChannelScrollView;

import popup.ChannelPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 频道选择
 */
public class CamChannelDialog extends BaseCamDialogFragment {
    /**
     * Holds the pending scan timeout; startScan replaces it and the show methods cancel it.
     */
    public TimerHelper.TimerTask2 timeoutTask;
    public ChannelScrollView channelScrollView;
    public ImageButton closeButton;
    public TextView titleText;
    public TextView currentChannelText;
    public Group loadingGroup;
    public Group errorGroup;
    public Group channelGroup;
    public ChannelViewModel channelViewModel;
    public ConstraintLayout rootLayout;


    /**
     * 相机信息监听
     */
    public CameraStateViewModel connectionViewModel;


    /**
     * Gives each channel one bar labelled with its number: blue for the current channel, red for
     * BUSY and green for any other status. A null list draws no bars.
     */
    public final void refreshChannelList() {
        List<Channel> data = channelViewModel.getChannelList();
        int current = channelViewModel.getCurrentChannel();
        List<ChannelScrollView.Bar> bars = new ArrayList<>();
        if (data != null) {
            for (Channel channel : data) {
                int color;
                if (current == channel.getNumber()) {
                    color = ContextCompat.getColor(getContext(), R.color.cam_blue);
                } else {
                    switch (channel.getStatus()) {
                        case BUSY:
                            color = ContextCompat.getColor(getContext(), R.color.cam_red);
                            break;
                        default:
                            color = ContextCompat.getColor(getContext(), R.color.cam_green);
                            break;
                    }
                }
                ChannelScrollView.Bar bar = new ChannelScrollView.Bar(channel.getSignal(), channel.getNumber() + "", color);
                bars.add(bar);
            }
        }
        channelScrollView.setData(bars);
    }

    public final void refreshCurrentChannel() {
        ChannelMode mode = channelViewModel.getChannelMode();
        // AUTO mode shows the auto-selected text instead of a number; any other mode shows the
        // current channel number.
        if (mode == ChannelMode.AUTO) {
            currentChannelText.setText(R.string.cam_auto_selected);
        } else {
            currentChannelText.setText(channelViewModel.getCurrentChannel() + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_channel;
    }

    @Override
    public void initView() {
        closeButton.setVisibility(View.VISIBLE);
        titleText.setText(getResources().getText(R.string.cam_wifi_channel));
        // The vertical axis runs from -100 to -60 in steps of 10, the scale against which each
        // bar's signal value is drawn.
        List<Integer> vScale = Arrays.asList(-100, -90, -80, -70, -60);
        channelScrollView.setVerticalScale(vScale);
        FragmentActivity activity = requireActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);

        // distinctUntilChanged means only a change in the ready value reaches the observer. A
        // false or null value closes the dialog; true keeps it open.
        LiveDataUtil.distinctUntilChanged(provider.get(CameraStateViewModel.class).cameraState.getReadyLiveData()).observe(this, ready -> {
            if (ready != null && ready) {

            } else {
                dismiss();
            }
        });
        LiveDataUtil.distinctUntilChanged(provider.get(WifiConnectionViewModel.class).connectUseCase.getConnectedLiveData()).observe(this, connected -> {
            if (connected != null && connected) {

            } else {
                dismiss();
            }
        });
        channelViewModel = provider.get(ChannelViewModel.class);
        // The first non-empty list ends the loading phase and cancels the timeout. Mode, current
        // channel and the channel details are then loaded, and each result redraws through its own
        // observer.
        channelViewModel.getChannelListData().observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                // 只要有一个频道信息就可正常显示了，其他的可以后面刷新
                TimerHelper.cancelQuietly(timeoutTask);
                showChannelList();
                // 读取当前频道（如果没有获取到，不影响显示）
                channelViewModel.loadChannelMode();
                channelViewModel.loadCurrentChannel();
                channelViewModel.loadChannels();
                refreshChannelList();
            }
        });
        channelViewModel.getChannelModeData().observe(this, mode -> {
            refreshCurrentChannel();
            refreshChannelList();
        });
        channelViewModel.getCurrentChannelData().observe(this, channel -> {
            refreshCurrentChannel();
            refreshChannelList();
        });
        startScan();
    }

    @Override
    public void onContentViewCreated(View rootView) {
        CamChannelDialogBinding binding = CamChannelDialogBinding.bind(rootView);
        rootLayout = binding.rootLayout;
        ContentBinding contentBinding = binding.content;
        closeButton = contentBinding.closeButton;
        titleText = contentBinding.titleText;
        channelScrollView = binding.channelScrollView;
        currentChannelText = binding.currentChannelText;
        loadingGroup = binding.loadingGroup;
        errorGroup = binding.errorGroup;
        channelGroup = binding.channelGroup;

        currentChannelText.setOnClickListener(this::showChannelPicker);
        // The close button does not just dismiss; it goes through openWifiSettings to open
        // CamWifiDialog.
        contentBinding.closeButton.setOnClickListener(v -> openWifiSettings());
        binding.retryButton.setOnClickListener(v -> retryScan());
    }

    public void showChannelPicker(View anchor) {
        int[] channels = channelViewModel.getChannelArray();
        ChannelMode mode = channelViewModel.getChannelMode();
        // In AUTO mode the popup receives -1 as the current channel. In manual mode, a negative
        // current channel or an empty channel array means the data is not loaded yet, so no picker
        // is shown.
        int current = mode == ChannelMode.AUTO ? -1 : channelViewModel.getCurrentChannel();
        if (channels == null || channels.length <= 0 || (mode != ChannelMode.AUTO && current < 0)) {
            return;
        }
        ChannelPopup popup = new ChannelPopup(getContext(), channels, current);
        popup.selectListener = channel ->
                {
                    boolean show;
                    // The tip opens only when the pick changes something: choosing auto when not
                    // in auto, or choosing a number while in auto or different from the current
                    // one. For example, with manual channel 6, picking 6 does nothing and picking
                    // 11 opens the tip.
                    if (channel == ChannelPopup.CHANNEL_AUTO) {
                        show = channelViewModel.getChannelMode() != ChannelMode.AUTO;
                    } else {
                        show = channelViewModel.getChannelMode() == ChannelMode.AUTO
                                || channel != channelViewModel.getCurrentChannel();
                    }
                    if (show) {
                        CamAlternateChannelTipDialog.newInstance(channel)
                                .showDialog(getFragmentManager());
                    }
                };
        // The y offset of minus the anchor's height places the popup over the anchor instead of
        // below it.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight());
    }

    /**
     * 准备开始扫描
     */
    private void startScan() {
        // Requests a fresh list, shows loading and replaces any earlier timeout, so each retry
        // gets a full 10 seconds.
        channelViewModel.loadChannelList();
        showLoading();
        TimerHelper.cancelQuietly(timeoutTask);
        timeoutTask = TimerHelper.startDelay(10000, this::showError);
    }

    private void showLoading() {
        loadingGroup.setVisibility(View.VISIBLE);
        errorGroup.setVisibility(View.INVISIBLE);
        channelGroup.setVisibility(View.INVISIBLE);
        // updatePreLayout is called on each group so that its member views take the new visibility
        // straight away.
        loadingGroup.updatePreLayout(rootLayout);
        errorGroup.updatePreLayout(rootLayout);
        channelGroup.updatePreLayout(rootLayout);
    }

    private void showChannelList() {
        loadingGroup.setVisibility(View.INVISIBLE);
        errorGroup.setVisibility(View.INVISIBLE);
        channelGroup.setVisibility(View.VISIBLE);
        loadingGroup.updatePreLayout(rootLayout);
        errorGroup.updatePreLayout(rootLayout);
        channelGroup.updatePreLayout(rootLayout);
        // The list is showing, so the pending timeout must not switch the dialog to the error
        // view.
        TimerHelper.cancelQuietly(timeoutTask);
    }

    public void retryScan() {
        startScan();
    }

    private void showError() {
        loadingGroup.setVisibility(View.INVISIBLE);
        errorGroup.setVisibility(View.VISIBLE);
        channelGroup.setVisibility(View.INVISIBLE);
        loadingGroup.updatePreLayout(rootLayout);
        errorGroup.updatePreLayout(rootLayout);
        channelGroup.updatePreLayout(rootLayout);
        // Also runs when the timeout itself fires; cancelling then has no further effect.
        TimerHelper.cancelQuietly(timeoutTask);
    }


    @Override
    public void onDetach() {
        TimerHelper.cancelQuietly(timeoutTask);
        // Clears the shared view model data so that the next opening of the dialog starts from
        // loading rather than from stale channels.
        channelViewModel.clearData();
        super.onDetach();
    }

    public void openWifiSettings() {
        dismiss();
        // 打开wifi设置
        CamWifiDialog fragment = new CamWifiDialog();
        fragment.showDialog(getFragmentManager());
    }
}
