/*
 * Dialog base that, when autoRotate is set, resizes, rotates and shifts the dialog's content view
 * to follow the orientation value kept by BaseDialogFragment. The content size is captured once,
 * when the dialog is first shown. Later rotations compute from those saved numbers rather than
 * measuring the view again.
 */
package com.dorratec.playcommon.base;

import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.annotation.Nullable;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;

public class BaseDefaultContentDialog extends BaseDialogFragment {
    public View contentView;
    public boolean autoRotate;
    public int contentWidth;
    /**
     * contentHeight holds the measured height plus 24dp, and the branch for orientations other
     * than 0 and 2 subtracts the same amount back out.
     */
    public int contentHeight;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // View sizes are only known once the dialog is laid out, so they are captured in the show
        // listener. Applying the orientation here also covers a value set before showing, for
        // example by showWithOrientation.
        getDialog().setOnShowListener(dialog -> {
            if (getDialog() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            contentView = window.findViewById(android.R.id.content);
            contentWidth = contentView.getWidth();
            contentHeight = contentView.getHeight() + DensityUtil.dp2px(24.0F);
            applyOrientation(orientation);
        });
    }

    @Override
    public void applyOrientation(int orientation) {
        if (getDialog() == null) {
            return;
        }
        if (!autoRotate) {
            return;
        }
        Size size = Windows.getScreenSize(requireContext());
        Window window = getDialog().getWindow();
        int w = 0;
        int h = 0;
        int x = 0;
        int y = 0;
        if (window == null) {
            Log.e("TAG", "setRotation: window = null");
            return;
        }
        if (contentView != null) {
            // Orientations 0 and 2 size the content from the screen height and rotate it in place
            if (orientation != 0 && orientation != 2) {
                w = contentWidth;
                h = contentHeight - DensityUtil.dp2px(24.0F);
                window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                // Example: a screen height of 2000 gives w = 1800. With contentHeight 620, h is
                // 600, x is -600 and y is 600, which offsets the view by half the difference
                // between its two sides.
                w = (int) (size.getHeight() * 0.9 + 0.5);
                h = contentHeight - 20;
                x = (h - w) / 2;
                y = (w - h) / 2;
                window.setLayout(contentHeight + 60, w + 100);
            }

            contentView.getLayoutParams().width = w;
            contentView.getLayoutParams().height = h;
            contentView.setLayoutParams(contentView.getLayoutParams());

            // The rotation is (3 - orientation) quarter turns, so orientation 3 gives 0°, 2 gives
            // 90°, 1 gives 180° and 0 gives 270°. A zero duration applies it at once.
            contentView.animate()
                    .rotation((6 - 3 - orientation) * 90)
                    .translationX(x)
                    .translationY(y)
                    .setDuration(0);
        }
    }
}
