/*
 * Shows a point-style progress dialog for waypoint time-lapse, which is state type 3, and ignores
 * every other type. On start it reads the stored TimeLapseParams, builds the point bar's nodes
 * from their waypoints and total time, and starts the bar. Each running state adds one to a local
 * shot count, and a stop state dismisses after 200 ms. The text reads the filming label plus
 * count/total. Count changes only refresh this text, not the point bar.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.callback3.ActionCallback;
import databinding.DialogCamProgressPointBinding;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;
import com.dorratec.zyplay.common.widget.PointProgressBar;

import java.util.List;

import camera.timelapse.TimeLapseParams;

public class CamPpbDialog extends BaseCamDialogFragment implements ActionCallback {
    public TextView countText;
    public PointProgressBar pointBar;

    public CameraVideoViewModel viewModel;


    /**
     * Expected shot count, taken only from a phase-1 start state; the count text stays unchanged
     * while this is zero.
     */
    public int total;
    /**
     * Number of running states received by this instance.
     */
    public int count;


    public static void dismissDialog(CamPpbDialog dialog) {
        dialog.dismiss();
    }


    @Override
    public void initView() {
        observeTimeLapse();
    }


    @Override
    public void setWindowSize(Window window) {
        // Fixes the window at 280 by 70 dp.
        window.setLayout(DensityUtil.dp2px(280.0F), DensityUtil.dp2px(70.0F));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamProgressPointBinding binding = DialogCamProgressPointBinding.bind(contentView);
        countText = binding.progressText;
        pointBar = binding.pointProgressBar;
    }

    private void observeTimeLapse() {
        viewModel = ViewModelLocator.get(requireActivity(), CameraVideoViewModel.class);
        viewModel.getBaseViewModel().getStateLive()
                .observe(this, o -> {
                    if (o instanceof TimeLapseState) {
                        TimeLapseState state = (TimeLapseState) o;
                        if (state.getType() == 3) {
                            switch (state.getState()) {
                                case TIMELAPSE_START:
                                    TimeLapseParams params = viewModel.getBaseViewModel().getParams();
                                    List<WayPoints> list = params.getWayPoints();
                                    long time = params.getTotalTime();
                                    // Only phase 1 sets the total; later phases keep the earlier
                                    // value.
                                    if (state.phase == 1) {
                                        total = state.getTotalCount();
                                    }
                                    updateCountText();
                                    pointBar.setNodesFromWayPoints(list, time);
                                    pointBar.start();
                                    break;
                                case TIMELAPSE_RUNNING:
                                    incrementProgress();
                                    break;
                                case TIMELAPSE_STOP:
                                    onCancel();
                                    break;
                            }

                        }

                    }
                });
    }

    /**
     * With 5 of 20 shots this passes 25 to onIndexChanged; a zero total is skipped to avoid
     * dividing by zero.
     */
    public void incrementProgress() {
        ++count;
        if (total != 0) {
            onIndexChanged(count * 100 / total);
        }
    }

    public void dismissDelayed() {
        // The Handler binds to the calling thread's Looper and runs dismiss 200 ms later.
        new Handler().postDelayed(this::dismiss, 200L);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_progress_point;
    }

    @Override
    public int getWindowY() {
        return DensityUtil.dp2px(60.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    /**
     * The index itself is not used; only the count text is refreshed while attached.
     */
    @Override
    public void onIndexChanged(int index) {
        if (isAdded()) {
            updateCountText();
        }
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public void onCancel() {
        dismissDelayed();
    }

    @Override
    public void onConfirm() {
        dismiss();
    }

    private void updateCountText() {
        if (total > 0) {
            countText.setText(ResourceUtil.getString(getResources(),
                    R.string.cam_filming) + count + "/" + total);
        }
    }



}
