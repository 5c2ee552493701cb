/*
 * Walks the user through a device calibration, showing one diagram and hint per step along with
 * step indicators. Setup enables a debug mode on the device; each step then polls angles until
 * they are reached, sends the IMU control mode for that step, and polls the capture result,
 * advancing currentStep on success. After the capture at step 6, debug mode is disabled and the
 * done text replaces the step views; detaching also disables it. Errors other than a disconnection
 * retry the same call, a disconnection ends the loop, and every poll stops once the view leaves
 * the window.
 */
package app.camera.setup;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import app.device.CalibrationImages;
import app.callback2.ValueCallback2;
import app.muxer.Logger;
import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.exception.StabilizerDisconnectionException;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import contract.CameraContract;

import java.util.List;

public class SixSideCalibrationView extends FrameLayout {
    public static final String TAG = "SixSideCalibrationView";

    /**
     * Zero-based step index that device callbacks read and write; volatile makes each write
     * visible to whichever thread runs the next callback.
     */
    public volatile int currentStep;
    public String[] diagramNames;
    public LinearLayout statusFlagLayout;
    public ImageSwitcher stepImageSwitcher;
    public TextView doneText;
    public TextView hintText;

    public SixSideCalibrationView(@NonNull Context context) {
        super(context);
        View contentView = inflate(context, R.layout.widget_six_side_calibration, this);
        statusFlagLayout = contentView.findViewById(R.id.status_flag_layout);
        stepImageSwitcher = contentView.findViewById(R.id.step_img);
        hintText = contentView.findViewById(R.id.hint_text);
        doneText = contentView.findViewById(R.id.done_text);

        // The switcher builds its child ImageViews with this factory, and setImageResource in
        // showStep relies on them.
        stepImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new ImageView(context);
            }
        });

        // With no known model or no diagrams, a message is shown, debug mode is never enabled, and
        // diagramNames stays null.
        if (DeviceManager.DeviceHolder.getInstance().getDeviceInfo().model == Model.UNKNOWN) {
            showPlaceholderMessage(context, R.string.camera_hint_unconnected);
            return;
        }

        diagramNames = CalibrationImages.getCalibrationImages(context, DeviceManager.DeviceHolder.INSTANCE.getDeviceInfo());
        if (diagramNames == null) {
            showPlaceholderMessage(context, R.string.no_diagrams);
            return;
        }

        setDebugModeAndClearIMU(true);
    }

    public final void showPlaceholderMessage(@NonNull Context context, int resId) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(resId);
        textView.setGravity(Gravity.CENTER);
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * On success, enabling starts the current step and disabling hides the step views behind the
     * done text. On failure, the error is logged and showStep runs for either value of enable.
     */
    private void setDebugModeAndClearIMU(final boolean enable) {
        DeviceManager.DeviceHolder.getInstance().setDebugModeAndClearIMU(enable, new ValueCallback2<Void>() {
            @Override
            public void call(Void result) {
                if (enable) {
                    showStep();
                } else {
                    doneText.setVisibility(View.VISIBLE);
                    statusFlagLayout.setVisibility(View.GONE);
                    stepImageSwitcher.setVisibility(View.GONE);
                    hintText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError2(Throwable error) {
                Logger.error("setDebugModeAndClearIMU to [" + enable + "] onFailed", error);
                showStep();
            }
        });
    }

    public final boolean isDisconnection(Throwable error) {
        return error instanceof StabilizerDisconnectionException;
    }

    public final void sendIMUControlMode() {
        if (!isAttachedToWindow()) {
            return;
        }
        // Sends mode currentStep + 1, so step 0 sends IMUControlMode.from(1), then waits for the
        // capture; a failure that is not a disconnection resends.
        final IMUControlMode imuControlMode = IMUControlMode.from(currentStep + 1);
        DeviceManager.DeviceHolder.getInstance().setIMUControlMode(imuControlMode, new ValueCallback2<Void>() {
            @Override
            public void call(Void result) {
                waitForCapture(currentStep);
            }

            @Override
            public void onError2(Throwable error) {
                if (isDisconnection(error)) {
                    Logger.errorWithTag(TAG, error.getMessage(), error);
                    return;
                }
                sendIMUControlMode();
            }
        });
    }

    public final void waitForCapture(final int stepIndex) {
        if (!isAttachedToWindow()) {
            return;
        }
        DeviceManager.DeviceHolder.getInstance().queryCaptureResult(new ValueCallback2<Integer>() {
            @Override
            public void call(Integer polePosition) {
                // isCaptured checks the stepIndex given to this call, while the switch reads
                // currentStep.
                if (CameraContract.isCaptured(polePosition, stepIndex)) {
                    // A capture at step 5 moves to 6 and sends mode 7 directly, without showing a
                    // diagram or waiting for angles; a capture at step 6 ends calibration. Any
                    // other step advances and shows the next diagram, and a missed capture resends
                    // the mode and polls again.
                    switch (currentStep) {
                        case 6:
                            disableDebugMode();
                            break;
                        case 5:
                            currentStep++;
                            sendIMUControlMode();
                            break;
                        default:
                            currentStep++;
                            showStep();
                            break;
                    }
                } else {
                    sendIMUControlMode();
                }
            }

            @Override
            public void onError2(Throwable error) {
                if (isDisconnection(error)) {
                    Logger.warn("查看云台是否捕获成功 failed: ", error);
                    return;
                }
                waitForCapture(stepIndex);
            }
        });
    }

    public final void disableDebugMode() {
        setDebugModeAndClearIMU(false);
    }

    public final void enableDebugMode() {
        setDebugModeAndClearIMU(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Debug mode is only enabled when diagrams exist.
        if (diagramNames != null) {
            disableDebugMode();
        }
    }

    public final void queryAngles() {
        if (!isAttachedToWindow()) {
            return;
        }
        // Polls until isAngleReached accepts the angles for currentStep, then hands over to
        // sendIMUControlMode.
        DeviceManager.DeviceHolder.getInstance().queryAngles(new ValueCallback2<List<Integer>>() {
            @Override
            public void call(List<Integer> list) {
                if (CameraContract.isAngleReached(list, currentStep)) {
                    sendIMUControlMode();
                } else {
                    queryAngles();
                }
            }

            @Override
            public void onError2(Throwable error) {
                if (isDisconnection(error)) {
                    Logger.errorWithTag(TAG, error.getMessage(), error);
                    return;
                }
                queryAngles();
            }
        });
    }

    // 展示步骤步骤图片
    public final void showStep() {
        // Once currentStep reaches the number of diagrams, nothing is shown and no polling starts.
        if (currentStep >= diagramNames.length) {
            // finish
            return;
        }
        if (getContext() == null) {
            return;
        }
        updateStepIndicators();
        // The hint is numbered from 1 and may contain HTML markup, hence Html.fromHtml.
        final String format = ResourceUtil.getString(getContext(), R.string.hint_camera_setup_calibration, currentStep + 1);
        hintText.setText(Html.fromHtml(format));
        String imgName = diagramNames[currentStep];
        // Each diagram name is looked up by name as a drawable resource.
        int resId = ResourceUtil.getIdentifier(getContext(), imgName, "drawable");
        stepImageSwitcher.setImageResource(resId);
        queryAngles();
    }

    public final void updateStepIndicators() {
        // For example, with currentStep 2, indicators 0 and 1 get the calibrated icon, 2 animates,
        // and the rest get the uncalibrated icon. clearAnimation runs first so the previous step's
        // indicator stops animating, and each child must be an ImageView.
        for (int i = 0; i < statusFlagLayout.getChildCount(); i++) {
            statusFlagLayout.getChildAt(i).clearAnimation();
            if (i < currentStep) {
                ((ImageView) statusFlagLayout.getChildAt(i)).setImageResource(R.drawable.ic_camera_setup_calibrated);
            } else if (i == currentStep) {
                statusFlagLayout.getChildAt(i).startAnimation(AnimUtil.stepAnimation());
            } else {
                ((ImageView) statusFlagLayout.getChildAt(i)).setImageResource(R.drawable.ic_camera_setup_uncalibrated);
            }
        }
    }

}
