/*
 * Runs a guided, step-by-step IMU calibration screen for a connected gimbal. It shows step
 * indicators, a diagram and a hint, and it drives the device through asynchronous callbacks that
 * call back into these methods. After debug mode is enabled, each step shows its diagram and then
 * polls the angles until the gimbal is in that step's pose. It then sets the IMU control mode and
 * checks the capture result, moving currentStep forward on success and resending the mode on
 * failure. Each loop stops on a disconnection error or once the view is detached. After the step-6
 * capture, debug mode is turned off and only the done text remains.
 */
package app.camera.calibration;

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

import app.callback.ValueCallback2;

import app.media3.Logger;

import com.dorratec.common.util.AnimationHelper;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.exception.StabilizerDisconnectionException;
import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import app.device.accessory.CalibrationUtils;

import java.util.List;

import gimbal.util.AngleUtils;

public class SixSideCalibrationView extends FrameLayout {

    public static final String TAG = "SixSideCalibrationView";

    public LinearLayout statusFlagLayout;

    public ImageSwitcher stepImage;

    public TextView hintText;

    public TextView doneText;

    /**
     * Drawable resource names indexed by step. This stays null when no device is connected or no
     * diagrams exist, and in that case the flow never starts.
     */
    public String[] diagramNames;

    /**
     * Zero-based index of the step in progress, shared by every callback below. It is volatile so
     * that a write made inside one callback is visible to the others.
     */
    public volatile int currentStep;

    public SixSideCalibrationView(@NonNull Context context) {
        super(context);

        View root = View.inflate(context, R.layout.widget_six_side_calibration, this);

        statusFlagLayout = root.findViewById(R.id.status_flag_layout);
        stepImage = root.findViewById(R.id.step_img);
        hintText = root.findViewById(R.id.hint_text);
        doneText = root.findViewById(R.id.done_text);

        // An ImageSwitcher needs a factory to build its two child views before setImageResource
        // can be used.
        stepImage.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return new ImageView(context);
            }
        });

        // With no known model, a message covers the view and nothing is sent to the device.
        if (DeviceManager.Holder.getInstance().getDeviceInfo().model == Model.UNKNOWN) {
            showMessage(context, R.string.camera_hint_unconnected);
            return;
        }

        diagramNames = CalibrationUtils.getCalibrationImagesFor(context, DeviceManager.Holder.getInstance().getDeviceInfo());

        if (diagramNames == null) {
            showMessage(context, R.string.no_diagrams);
        } else {
            // The flow starts from the success callback of this request.
            enableDebugMode();
        }
    }

    private void setDebugModeAndClearIMU(final boolean enabled) {
        DeviceManager.Holder.getInstance().setDebugModeAndClearImu(enabled, new ValueCallback2<Void>() {
            @Override
            public void onError(Throwable e) {
                Logger.logError("setDebugModeAndClearIMU to [" + enabled + "] onFailed", e);
                showCurrentStep();
            }

            @Override
            public void call(Void result) {
                // True means the flow is starting, so the first step is shown. False comes after
                // the final capture, so the step views are swapped for the done text.
                if (enabled) {
                    showCurrentStep();
                } else {
                    doneText.setVisibility(View.VISIBLE);
                    statusFlagLayout.setVisibility(View.GONE);
                    stepImage.setVisibility(View.GONE);
                    hintText.setVisibility(View.GONE);
                }
            }
        });
    }

    public final boolean isDisconnectionError(Throwable e) {
        return e instanceof StabilizerDisconnectionException;
    }

    public final void waitForAngles() {
        // A detached view ends the polling loop.
        if (!isAttachedToWindow()) {
            return;
        }

        DeviceManager.Holder.getInstance().getAngles(new ValueCallback2<List<Integer>>() {
            @Override
            public void onError(Throwable e) {
                // A disconnection ends the loop with a log entry. Any other error polls again at
                // once, with no delay and no limit.
                if (isDisconnectionError(e)) {
                    Logger.logWithTag(TAG, e.getMessage(), e);
                } else {
                    waitForAngles();
                }
            }

            @Override
            public void call(List<Integer> angles) {
                // The IMU mode is set only when the angles match the pose for the current step;
                // otherwise polling continues.
                if (AngleUtils.isAtStepAngle(angles, currentStep)) {
                    startStep();
                } else {
                    waitForAngles();
                }
            }
        });
    }

    public final void showCurrentStep() {
        if (getContext() == null) {
            return;
        }

        updateStepIndicators();

        // The hint shows the step number starting from 1, so step index 2 reads as step 3.
        String str = ResourceUtils.getFormattedString(this, R.string.hint_camera_setup_calibration, currentStep + 1);
        hintText.setText(Html.fromHtml(str));

        // diagramNames must hold an entry for currentStep.
        int resId = ResourceUtils.getDrawableId(this, diagramNames[currentStep]);
        stepImage.setImageResource(resId);
        waitForAngles();
    }

    public final void startStep() {
        if (!isAttachedToWindow()) {
            return;
        }

        // IMU control modes are numbered from 1, so step index 0 sends mode 1 and step index 5
        // sends mode 6.
        DeviceManager.Holder.getInstance().setImuControlMode(IMUControlMode.from(currentStep + 1), new ValueCallback2<Void>() {
            @Override
            public void onError(Throwable e) {
                if (isDisconnectionError(e)) {
                    Logger.logWithTag(TAG, e.getMessage(), e);
                } else {
                    startStep();
                }
            }

            @Override
            public void call(Void result) {
                verifyCapture(currentStep);
            }
        });
    }

    /**
     * The capture check uses the step passed in, but the branch below switches on the live
     * currentStep.
     */
    public final void verifyCapture(final int step) {
        if (!isAttachedToWindow()) {
            return;
        }

        DeviceManager.Holder.getInstance().checkCaptureResult(new ValueCallback2<Integer>() {
            @Override
            public void onError(Throwable e) {
                if (isDisconnectionError(e)) {
                    Logger.logWarning("查看云台是否捕获成功 failed: ", e);
                    return;
                }
                verifyCapture(step);
            }

            @Override
            public void call(Integer angle) {
                // Passes the reported angle and the step index to AngleUtils to decide whether the
                // capture succeeded.
                boolean vertical = AngleUtils.isStepCaptured(angle, step);
                if (vertical) {
                    // Step indexes 0 to 4 move forward and show the next diagram and angle wait.
                    // Index 5 moves to 6 and sends mode 7 directly, with no diagram or angle wait.
                    // Index 6 finishes by disabling debug mode.
                    switch (currentStep) {
                        case 5:
                            currentStep++;
                            startStep();
                            break;
                        case 6:
                            disableDebugMode();
                            break;
                        default:
                            currentStep++;
                            showCurrentStep();
                            break;
                    }
                } else {
                    // A failed capture resends the IMU mode for the same step without waiting for
                    // the angles again.
                    startStep();
                }
            }
        });
    }

    public final void showMessage(@NonNull Context context, int messageId) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(messageId);
        textView.setGravity(Gravity.CENTER);
        // The message fills the whole view, on top of the inflated layout.
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public final void enableDebugMode() {
        setDebugModeAndClearIMU(true);
    }

    public final void disableDebugMode() {
        setDebugModeAndClearIMU(false);
    }

    /**
     * For example, with currentStep 2, children 0 and 1 show as calibrated, child 2 blinks, and
     * later children show as uncalibrated. Every child must be an ImageView.
     */
    public final void updateStepIndicators() {
        for (int i = 0; i < statusFlagLayout.getChildCount(); i++) {
            // This stops any blink left over from an earlier step before the new state is applied.
            statusFlagLayout.getChildAt(i).clearAnimation();
            if (i < currentStep) {
                ((ImageView) statusFlagLayout.getChildAt(i)).setImageResource(R.drawable.ic_camera_setup_calibrated);
            } else if (i == currentStep) {
                statusFlagLayout.getChildAt(i).startAnimation(AnimationHelper.createBlinkAnimation());
            } else {
                ((ImageView) statusFlagLayout.getChildAt(i)).setImageResource(R.drawable.ic_camera_setup_uncalibrated);
            }
        }
    }
}
