/*
 * Runs the same six-side calibration flow inherited from SixSideCalibrationDialog on a
 * white-background layout. It overrides only the window size, the image factory and the layout;
 * the step, polling and retry logic is unchanged.
 */
package com.dorratec.zyplay.common.dialog;

import android.view.Window;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;

/**
 * 白色背景的六面校准提示框
 */
public class SixSideCalibrationWhiteBgDialog extends SixSideCalibrationDialog {

  public static SixSideCalibrationWhiteBgDialog newInstance6() {
    return new SixSideCalibrationWhiteBgDialog();
  }

  @Override
  public void setWindowSize(Window window) {
    // 铺满手机宽度的 0.8
    window.setLayout((int) (Windows.getScreenSize(requireContext()).getWidth() * 0.8), DensityUtil.dp2px(280f));
  }

  @Override
  public ViewSwitcher.ViewFactory createImageFactory() {
    return () -> {
      ImageView imageView = new ImageView(getContext());
      // Each diagram is tinted with the black text color so it stays visible on the white
      // background.
      imageView.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.com_color_black_text));
      return imageView;
    };
  }

  @Override
  public int getLayoutId() {
    // Layout with the white background, which must provide the same view ids that
    // onContentViewCreated binds.
    return R.layout.dialog_six_side_calibration_white_bg;
  }
}
