/*
 * Sizes a time-lapse dialog to a fraction of the screen and turns its content to match the device
 * orientation. On each resume it computes the size, applies it to the dialog window and the root
 * view's layout params, and records the offset between half the width and half the height. It then
 * rotates. Rotation is posted to rootView, so onViewCreated must have stored that view first, and
 * orientations 0 and 2 swap the window's width and height.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

public class TimeLapseBaseDialogFragment extends BaseDialogFragment {

    public View rootView;
    public int rotationOffset;
    public Size dialogSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogSize = computeDialogSize();
        setDialogWindowSize(dialogSize.getWidth(), dialogSize.getHeight());
        updateLayoutSize(dialogSize.getWidth(), dialogSize.getHeight());
        onRotationChanged(orientation);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }

    public void onRotationChanged(final int currentRotation) {
        // Runs later on the root view's message queue rather than immediately.
        rootView.post(() -> applyRotation(currentRotation));
    }

    private void updateLayoutSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = dialogSize.getHeight();
        rootView.setLayoutParams(layoutParams);
        // With 840 by 864 the offset is 420 - 432 = -12. animateRotation uses it as the shift that
        // brings the rotated view back into the window.
        rotationOffset = width / 2 - height / 2;
    }

    private void setDialogWindowSize(int width, int height) {
        // Without a dialog there is no window to size, so the fragment closes instead.
        if (getDialog() == null) {
            dismiss();
            return;
        }
        getDialog().getWindow().setLayout(width, height);
    }

    private void applyRotation(final int currentRotation) {
        if (currentRotation == 2 || currentRotation == 0) {
            setDialogWindowSize(dialogSize.getHeight(), dialogSize.getWidth());
        } else {
            setDialogWindowSize(dialogSize.getWidth(), dialogSize.getHeight());
        }
        animateRotation(rootView, 0);
    }

    public void animateRotation(View view, int duration) {
        // Orientation 3 gives 0 degrees, 2 gives 90, 1 gives 180 and 0 gives 270. A duration of 0
        // applies the change at once.
        int rotation = (3 - this.orientation) * 90;
        int translateX = 0;
        int translateY = 0;

        // In these orientations the rotated view is shifted back into the window.
        if (this.orientation == 0 || this.orientation == 2) {
            translateY = rotationOffset;
            translateX = -translateY;
        }
        view.animate()
                .rotation(rotation)
                .translationX(translateX)
                .translationY(translateY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration);
    }

    public Size computeDialogSize() {
        Size windowSize = Windows.getScreenSize(requireContext());
        // For example, a 2400 by 1080 screen gives 840 by 864.
        return new Size((int) (windowSize.getWidth() * 0.35), (int) (windowSize.getHeight() * 0.8));
    }
}
