/*
 * Builds a small card for the waypoint list that yields one waypoint per emitWayPoints call: in
 * camera mode a half-scale snapshot of the CameraView, otherwise the device's latest pitch, roll
 * and yaw. In angle mode, attaching to a window starts a poll that calls requestAngles. The reply
 * fills the shared angle fields and refreshes the labels on the UI thread, and detaching disposes
 * the poll. emitWayPoints reads those fields or captures the camera and hands the result to the
 * registered listener.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callback2.ValueCallback2;
import databinding.WayPointsFooterBinding;
import app.device.rx.Point2;
import app.muxer.Logger;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.BitRateCalculator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WayPointsListFooter extends FrameLayout {

    public static final String TAG = "WayPointsListFooter";

    // 姿态角的文字
    public TextView pitchText;
    public TextView rollText;
    public TextView yawText;

    // 预览图
    public ImageView previewImage;

    public View overlayView;

    // 姿态角
    public float pitchAngle;
    /**
     * Last attitude reply stored by requestAngles and read by the labels and by angle-mode emits;
     * zero until a reply arrives.
     */
    public float rollAngle;
    public float yawAngle;

    // 是否为 CameraView 模式
    public boolean cameraMode = true;

    // 获取姿态角轮询
    public Disposable sampleDisposable;

    // 获取到姿态角或预览图之后，发送数据
    public OnWayPointsEmitListener emitListener;

    // cameraMode 为 true 时需要 CameraView，截取图像
    public CameraView cameraView;

    // 获取姿态角时的重试次数
    public int retryCount;

    // 截图的旋转角度
    public int rotation = 3;

    public WayPointsListFooter(@NonNull Context context) {
        super(context);
    }

    public WayPointsListFooter(@NonNull Context context, boolean isCameraMode) {
        super(context);
        this.cameraMode = isCameraMode;
        init(context);
    }

    /**
     * An error that reaches here ends the interval subscription, so polling stays stopped until
     * startPolling runs again.
     */
    private static void logPollError(Throwable throwable) {
        Logger.e(TAG, "observePtzAngles", throwable);
    }

    public final void bindViews(WayPointsFooterBinding binding) {
        this.pitchText = binding.pitchText;
        this.rollText = binding.rollText;
        this.yawText = binding.yawText;
        this.previewImage = binding.previewImage;
        this.overlayView = binding.overlayView;
    }

    /**
     * Asks the device once for its attitude. With a non-null target, each failure retries and
     * raises retryCount: failures take it from 0 to 1, 2 and 3, and the fourth resets it to 0 and
     * stops, so at most four requests are made. With a null target, as the poller passes, a
     * failure is dropped and the next tick tries again.
     */
    public void requestAngles(WayPoints target) {
        DeviceManager.Holder.get().getAttitude(new ValueCallback2<Point2>() {
            @Override
            public void onError2(Throwable e) {
                if (retryCount >= 3) {
                    retryCount = 0;
                    return;
                }
                if (target != null) {
                    retryCount++;
                    requestAngles(target);
                }
            }

            @Override
            public void call(Point2 value) {
                pitchAngle = value.getPitch();
                rollAngle = value.getRoll();
                yawAngle = value.getYaw();
                // The labels are refreshed through the view's message queue so they are touched on
                // the UI thread whatever thread delivers the reply.
                post(WayPointsListFooter.this::updateAngleTexts);
                if (target != null) {
                    target.setPitchAngle(pitchAngle)
                            .setRollAngle(rollAngle)
                            .setYawAngel(yawAngle);
                }
                // A success clears any earlier failure count, so the next targeted request gets
                // its full retries.
                retryCount = 0;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cameraMode) {
            overlayView.setVisibility(View.GONE);
        } else {
            previewImage.setVisibility(View.GONE);
            overlayView.setBackgroundColor(Color.parseColor("#B3057eda"));
            startPolling();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops device queries for a view no longer shown, and nulling the field lets a
        // later attach start a fresh poll.
        if (sampleDisposable != null) {
            sampleDisposable.dispose();
            sampleDisposable = null;
        }
    }

    public final void init(Context context) {
        setLayoutParams(new LayoutParams(DensityUtil.dpToPx(120.0F), DensityUtil.dpToPx(67.0F)));
        setPadding(DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F));
        WayPointsFooterBinding binding = WayPointsFooterBinding.inflate(LayoutInflater.from(context), this);
        bindViews(binding);
    }

    public final void startPolling() {
        if (!DeviceManager.isConnected()) {
            return;
        }
        // interval ticks every 500 ms and sample keeps only the latest tick in each 800 ms window,
        // so ticks at 0, 500, 1000 and 1500 ms give requests at about 800 and 1600 ms. The null
        // target means each request only refreshes the fields and labels.
        sampleDisposable =
                Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                        .sample(800, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .subscribe(v -> requestAngles(null),
                                WayPointsListFooter::logPollError);
    }

    public void emitWayPoints() {
        // Camera mode captures on a background executor, so its listener call runs off the UI
        // thread; angle mode calls the listener on the caller's thread with whatever the last poll
        // stored.
        if (cameraMode) {
            AppExecutors.getInstance().background().execute(() -> {
                Bitmap bitmap = BitRateCalculator.captureBitmap(cameraView, 0.5f, rotation);
                final WayPoints wayPoints = new WayPoints().setType(1).setBitmap(bitmap);
                if (emitListener != null) {
                    emitListener.onEmit(wayPoints);
                }
            });

        } else {
            final WayPoints wayPoints = new WayPoints()
                    .setType(2)
                    .setPitchAngle(pitchAngle)
                    .setRollAngle(rollAngle)
                    .setYawAngel(yawAngle);
            if (emitListener != null) {
                emitListener.onEmit(wayPoints);
            }
        }
    }

    public WayPointsListFooter setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        return this;
    }

    public WayPointsListFooter setOnWayPointsEmitListener(OnWayPointsEmitListener onWayPointsEmitListener) {
        this.emitListener = onWayPointsEmitListener;
        return this;
    }

    public WayPointsListFooter setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public interface OnWayPointsEmitListener {
        void onEmit(WayPoints wayPoints);
    }

    public final void updateAngleTexts() {
        // Float concatenation uses default formatting, so 12.5f shows as 12.5° and zero as 0.0°.
        pitchText.setText(pitchAngle + "°");
        rollText.setText(rollAngle + "°");
        yawText.setText(yawAngle + "°");
    }
}
