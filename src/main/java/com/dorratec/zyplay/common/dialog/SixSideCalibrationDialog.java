/*
 * Runs a six-side IMU calibration on the connected device. It switches calibration mode on, then
 * for each step shows a diagram and a hint, polls the device angles until they match the step,
 * sends IMU control mode stepIndex + 1, reads the mode back and advances. The chain runs from
 * initView to enableCalibration, setCalibrationMode, showCurrentStep, checkAngles, sendControlMode
 * and verifyStepAngle, with the field stepIndex as the shared state. Errors other than
 * disconnection retry the call right away, and isVisible checks end the loops once the dialog is
 * hidden. The close button switches calibration off and dismisses.
 */
package com.dorratec.zyplay.common.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import calibration.CalibrationVerifier;

import app.callback2.ValueCallback2;

import app.databinding.WidgetSixSideCalibrationBinding;

import app.device.CalibrationImages;

import app.device.rx.DeviceInfo2;

import app.muxer.Logger;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.exception.StabilizerDisconnectionException;
import com.dorratec.playcommon.widget.view.StepView;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;

import java.util.List;

/**
 * 六面校准对话框
 */
public class SixSideCalibrationDialog extends BaseCamDialogFragment {

  /**
   * Log tag used for errors in the calibration flow.
   */
  public static final String TAG = "SixSideCalibrationView";
  public ConstraintLayout contentLayout;
  public StepView stepView;
  public ImageSwitcher imageSwitcher;
  public TextView hintText;
  public TextView failureText;
  public TextView statusText;

  /**
   * 图片名
   */
  public String[] diagramNames;
  /**
   * 校准步骤索引
   */
  public int stepIndex;

  public static SixSideCalibrationDialog newInstance() {
    return new SixSideCalibrationDialog();
  }

  @Override
  public void setWindowSize(Window window) {
    // Fixed window of 380 by 296 dp. The white-background subclass overrides this.
    window.setLayout(DensityUtil.dp2px(380f), DensityUtil.dp2px(296f));
  }

  /**
   * Callbacks use this to stop on a lost device and to retry on any other error.
   */
  public final boolean isDisconnectionError(Throwable e) {
    return e instanceof StabilizerDisconnectionException;
  }

  /**
   * 校验设备当前控制模式是否与步骤一致
   *
   * @param controlMode 期望的步骤索引
   * @see #checkAngles()
   */
  public final void verifyStepAngle(int controlMode) {
    // Called from sendControlMode with stepIndex as the expected value. On a match, steps 0-4
    // advance and show the next diagram. At 5 it moves to 6 and sends mode 7 without showing a
    // step. At 6 calibration mode is switched off. On a mismatch the same mode is resent, looping
    // until it matches or the dialog is no longer visible. Errors are only logged, which ends the flow.
    DeviceManager.DeviceHolder.getInstance()
        .getImuControlMode(new ValueCallback2<Integer>() {
          @Override
          public void onError2(Throwable throwable) {
            Logger.d(TAG, throwable.getMessage());
          }

          @Override
          public void call(Integer mode) {
            if (CalibrationVerifier.isControlModeMatched(mode, controlMode)) {
              // 通过验证
              switch (stepIndex) {
                case 5:
                  stepIndex++;
                  sendControlMode();
                  break;
                case 6:
                  disableCalibration();
                  break;
                default:
                  stepIndex++;
                  showCurrentStep();
                  break;
              }
            } else {
              // 重新发送控制指令
              sendControlMode();
            }
          }
        });
  }

  public final void disableCalibration() {
    setCalibrationMode(false);
  }

  /**
   * 轮询设备角度,直到与当前步骤相符
   */
  public final void checkAngles() {
    // Polling stops here once the dialog is dismissed or hidden, which ends the retry loop.
    if (!isVisible()) {
      return;
    }
    DeviceManager.DeviceHolder.getInstance()
        .getAngles(new ValueCallback2<List<Integer>>() {

          @Override
          public void onError2(Throwable throwable) {
            // On disconnection the error is logged and polling ends. Any other error polls again
            // at once, with no delay.
            if (isDisconnectionError(throwable)) {
              Logger.logError(TAG, throwable.getMessage(), throwable);
            } else {
              checkAngles();
            }
          }

          @Override
          public void call(List<Integer> integers) {
            // The angles are checked against stepIndex, the step currently shown.
            if (CalibrationVerifier.isAngleMatched(integers, stepIndex)) {
              sendControlMode();
            } else {
              checkAngles();
            }
          }
        });
  }

  public final void showCurrentStep() {
    Context context = getContext();
    // Returns when the fragment is detached, since the resource lookups below need a context.
    if (context == null) {
      return;
    }
    stepView.setCurrentStep(stepIndex);
    // Steps are shown to the user starting from 1, so stepIndex 0 formats as 1.
    Object[] formatArgs = { stepIndex + 1 };
    String hint = ResourceUtil.getFormattedString(requireContext(), R.string.hint_camera_setup_calibration, formatArgs);
    hintText.setText(Html.fromHtml(hint));
    // showCurrentStep runs for stepIndex 0 to 5, so diagramNames needs at least six entries.
    String diagramName = diagramNames[stepIndex];
    // The diagram is looked up by its drawable name at run time. Android returns 0 when no
    // drawable has that name.
    int resourceId = ResourceUtil.getIdentifier(requireContext(), diagramName, "drawable");
    imageSwitcher.setImageResource(resourceId);
    checkAngles();
  }

  public ViewSwitcher.ViewFactory createImageFactory() {
    return () -> {
      ImageView imageView = new ImageView(getContext());
      return imageView;
    };
  }

  /**
   * 开启或关闭校准模式
   */
  public final void setCalibrationMode(boolean enable) {
    // On disconnection the stack trace is printed and the flow stops. Other errors resend the same
    // request, but only while the dialog is visible.
    DeviceManager.DeviceHolder.getInstance()
        .setCalibrationEnabled(enable, new ValueCallback2<Void>() {
          @Override
          public void onError2(Throwable throwable) {
            if (isDisconnectionError(throwable)) {
              throwable.printStackTrace();
            } else if (isVisible()) {
              setCalibrationMode(enable);
            }
          }

          @Override
          public void call(Void unused) {
            // Turning calibration on hides the status text and starts at the current stepIndex.
            // Turning it off shows the failure text and hides the step views.
            if (enable) {
              statusText.setVisibility(View.GONE);
              showCurrentStep();
            } else {
              failureText.setVisibility(View.VISIBLE);
              stepView.setVisibility(View.GONE);
              imageSwitcher.setVisibility(View.GONE);
              hintText.setVisibility(View.GONE);
            }
          }
        });
  }

  public final void enableCalibration() {
    setCalibrationMode(true);
  }

  public final void sendControlMode() {
    if (!isVisible()) {
      return;
    }
    DeviceManager.DeviceHolder.getInstance()
        .setImuControlMode(IMUControlMode.from(stepIndex + 1), new ValueCallback2<Void>() {
          @Override
          public void onError2(Throwable throwable) {
            if (isDisconnectionError(throwable)) {
              Logger.logError(TAG, throwable.getMessage(), throwable);
            } else {
              sendControlMode();
            }
          }

          @Override
          public void call(Void unused) {
            // The stepIndex at this moment becomes the expected value that verifyStepAngle checks
            // the read-back mode against.
            verifyStepAngle(stepIndex);
          }

        });
  }

  @Override
  public boolean isOutsideTouchable() {
    // Touches outside the window do not close the dialog.
    return false;
  }

  /**
   * Switches calibration mode off and dismisses.
   */
  public void onClick(View view) {
    // The disable request is sent and the dialog closes right away, so the request's callback can
    // arrive after dismissal.
    disableCalibration();
    dismiss();
  }

  @Override
  public int getLayoutId() {
    return R.layout.widget_six_side_calibration_sport;
  }

  @Override
  public void initView() {
    // Back presses cannot close the dialog, so it closes only through the close button.
    setCancelable(false);
    imageSwitcher.setFactory(createImageFactory());
    Model model = DeviceManager.DeviceHolder.getInstance()
        .getDeviceInfo().model;
    // 未连接进行提示
    if (model == Model.UNKNOWN) {
      statusText.setText(R.string.camera_hint_unconnected);
      return;
    }
    DeviceInfo2 deviceInfo2 = DeviceManager.DeviceHolder.getInstance()
        .getDeviceInfo();
    // 获取对应相机的校准截图
    String[] calibrationImages = CalibrationImages.getCalibrationImages(requireContext(), deviceInfo2);
    // 无校准图
    if ((diagramNames = calibrationImages) == null) {
      statusText.setText(R.string.no_diagrams);
      return;
    }
    // Posted so that calibration is switched on after initView returns, on the view's message
    // queue.
    imageSwitcher.post(this::enableCalibration);
  }

  @Override
  public void onContentViewCreated(View contentView) {
    // The binding is only a local; the step methods use the views kept in fields.
    WidgetSixSideCalibrationBinding calibrationBinding = WidgetSixSideCalibrationBinding.bind(contentView);
    contentLayout = calibrationBinding.contentLayout;
    stepView = calibrationBinding.stepView;
    imageSwitcher = calibrationBinding.imageSwitcher;
    hintText = calibrationBinding.hintText;
    failureText = calibrationBinding.failureText;
    statusText = calibrationBinding.statusText;
    // 关闭
    calibrationBinding.closeButton.setOnClickListener(this::onClick);
  }
}
