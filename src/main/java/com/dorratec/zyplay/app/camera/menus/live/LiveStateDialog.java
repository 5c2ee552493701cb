/*
 * Shows the state of a running live stream in a square dialog that cannot be cancelled.
 * updateStats writes the frame rate, bit rate, sample rate, discard count and network kind into
 * the bound views. The stop button calls CameraActivity2.stopAndReset and then dismisses, while
 * the close button only dismisses.
 */
package com.dorratec.zyplay.app.camera.menus.live;

import android.util.Size;
import android.view.View;
import android.view.Window;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import databinding.LiveStateBinding;

public class LiveStateDialog extends BaseDialogFragment {

    public LiveStateBinding binding;

    /**
     * Uses the same sizing as the start dialog, a square of 80% of the shorter screen side, and
     * skips it when there is no dialog window.
     */
    private void adjustWindowSize() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        Size screenSize = Windows.getScreenSize(requireContext());
        final int s = Math.min(screenSize.getWidth(), screenSize.getHeight());
        final int dialogSize = (int) (s * 0.80);
        window.setLayout(dialogSize, dialogSize);
    }

    /**
     * Needs the binding from initView and an attached context. discardCount is shown in the
     * buffer-queue-size field. The network label reads the Wi-Fi state at call time and shows the
     * mobile network string whenever Wi-Fi is not connected.
     */
    public void updateStats(int fps, int bitrate, int sampleRate, int discardCount) {
        binding.textFrameRate.setText(String.valueOf(fps));
        binding.textBitRate.setText(String.valueOf(bitrate));
        binding.textSampleRate.setText(String.valueOf(sampleRate));
        binding.textBufferQueueSize.setText(String.valueOf(discardCount));

        final int networkType = NetworkUtils2.isWifiConnected(requireContext())
                ? R.string.wifi : R.string.mobile_network;
        binding.textNetwork.setText(ResourceUtil.getString(requireContext(), networkType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_state;
    }

    @Override
    public void initView(View rootView) {
        binding = LiveStateBinding.bind(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume; adjustWindowSize returns early while there is no dialog
        // window.
        adjustWindowSize();
    }

    @Override
    public void initExtras(View view) {
        setCancelable(false);
        binding.buttonStop.setOnClickListener(v -> {
            ((CameraActivity2) requireActivity()).stopAndReset();
            dismiss();
        });
        binding.buttonClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void applyOrientation(int rotation) {
        // Uses the same mapping as LiveStartDialog: rotation 0 gives 270 degrees and 3 gives 0.
        binding.root.animate().cancel();
        binding.root.animate().rotation(90 * (3 - rotation)).setDuration(0);
    }
}
