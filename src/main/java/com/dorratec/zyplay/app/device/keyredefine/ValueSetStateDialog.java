/*
 * Small square dialog that shows a spinning loader while a setting is applied, then a success or
 * failure icon with text. startLoading, showSuccess and showFailure rely on the views bound in
 * onContentViewCreated and the animator built in initView. The two result methods stop the spin,
 * swap in the icon and close the dialog two seconds later.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import databinding.DialogValueSetStateBinding;

/**
 * 配置状态显示弹窗
 */
public class ValueSetStateDialog extends SpcBaseDialogFragment {
    public TextView messageView;
    public ImageView iconView;
    public LoadRoundView loadingView;

    public ObjectAnimator rotateAnimator;

    @Override
    public void setWindowSize(Window window) {
        // The window is a fixed 89×89 dp square.
        window.setLayout(DensityUtil.dpToPx(89.0F), DensityUtil.dpToPx(89.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_value_set_state;
    }

    @Override
    public void onContentViewCreated(View content) {
        DialogValueSetStateBinding binding = DialogValueSetStateBinding.bind(content);
        messageView = binding.messageView;
        iconView = binding.iconView;
        loadingView = binding.loadingView;
    }

    @Override
    public void initView() {
        rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0.0F, 360.0F);
        // A null interpolator gives linear motion, so repeated turns join without easing. A repeat
        // count of -1 is ValueAnimator.INFINITE, so the loader spins until cancelled.
        rotateAnimator.setInterpolator(null);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(-1);
    }

    public void startLoading() {
        iconView.setVisibility(View.GONE);
        messageView.setText(R.string.can_setting);
        rotateAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the endless rotation once the dialog is no longer visible.
        if (rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    public final void scheduleDismiss() {
        // Posting on a view of the dialog runs dismiss on the main thread after 2000 ms.
        iconView.postDelayed(this::dismiss, 2000);
    }

    public void showFailure() {
        rotateAnimator.cancel();
        loadingView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_failure_red);
        messageView.setText(R.string.cam_set_failure);
        scheduleDismiss();
    }

    public void showSuccess() {
        rotateAnimator.cancel();
        loadingView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_complete_yellow);
        messageView.setText(R.string.cam_set_successful);
        scheduleDismiss();
    }
}
