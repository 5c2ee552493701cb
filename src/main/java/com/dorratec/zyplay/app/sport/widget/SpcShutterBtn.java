/*
 * A hand-drawn round shutter button with an idle, a busy and a pressed look. When hosted in
 * SpcMainActivity it observes two LiveData streams of GoproViewModel: the current mode, kept in
 * stateInfo, and key/value pairs, where key 189 drives activateShutter or resetShutter.
 * onShutterClick writes setting 131 on the device and puts the button into the busy state. A
 * 10-second autoHideTask, or any device error, calls resetShutter, which returns the button to
 * idle and restores the activity's controls. activateShutter and resetShutter both cast the
 * context to SpcMainActivity.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;

import app.callback2.ValueCallback2;

import app.capture.mode.SpcMode;

import app.viewmodel2.GoproViewModel;

import app.sport.listeners.ShutterBtnConsumer;

import app.media3.RectFEvaluator;

public class SpcShutterBtn extends View {

    //idle
    public static final int STATE_IDLE = 0;
    //shutter pressed, drawn as a gray disc
    public static final int STATE_BUSY = 1;
    //drawn as a red square in the middle
    public static final int STATE_PRESSED = 2;

    /**
     * Captured at construction and used for ringWidth; onMeasure reads the system density instead.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public int centerX, centerY;
    public int state = STATE_IDLE;
    public Paint grayPaint, whitePaint, pressedPaint, redPaint;
    public int ringWidth;
    public RectF rect = new RectF();
    public SpcMode stateInfo;
    /**
     * The same Runnable instance is always posted, so removeCallbacks can cancel it.
     */
    public Runnable autoHideTask = () -> resetShutter();

    public SpcShutterBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        // Observers are registered only when the context is SpcMainActivity. Otherwise stateInfo
        // stays null and clicks are ignored.
        bindLiveData(context);
    }

    /**
     * A state of 0 activates the shutter, and any other value resets it.
     */
    public static void onShutterState(SpcShutterBtn btn, Integer state) {
        if (state == 0) {
            btn.activateShutter();
            return;
        }
        btn.resetShutter();
    }

    public final void initPaints() {
        grayPaint = new Paint();
        grayPaint.setStyle(Paint.Style.FILL);
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(Color.parseColor("#c5c5c5"));

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        pressedPaint = new Paint();
        pressedPaint.setAntiAlias(true);
        pressedPaint.setColor(Color.parseColor("#babbbd"));
        pressedPaint.setStyle(Paint.Style.FILL);

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(Color.RED);
        // Nine dp rounded to the nearest pixel: at density 1.5, 13.5 + 0.5 = 14 px.
        ringWidth = (int) (9 * density + 0.5f);
    }

    public final void bindLiveData(Context context) {
        if (context instanceof SpcMainActivity) {
            GoproViewModel model = ViewModelLocator.get((FragmentActivity) context, GoproViewModel.class);
            LiveData<SpcMode> stateLiveData = model.getModeLiveData();
            // Bound to the activity's lifecycle; stateInfo stays null until the first mode
            // arrives.
            stateLiveData.observe((LifecycleOwner) context, stateInfo -> this.stateInfo = stateInfo);

            LiveData<Pair<Integer, Integer>> pairLiveData = model.getPairLiveData();
            pairLiveData.observe((LifecycleOwner) context, new Observer<Pair<Integer, Integer>>() {
                @Override
                public void onChanged(@Nullable Pair<Integer, Integer> pair) {
                    Integer key = pair.first;
                    Integer value = pair.second;
                    // Only key 189 matters here. Any pending auto-hide is cancelled first, then a
                    // value of 2 resets the button and any other value activates it.
                    if (key == 189) {
                        cancelAutoHideTask();
                        if (value == 2) {
                            resetShutter();
                        } else {
                            activateShutter();
                        }
                    }
                }
            });
        }
    }

    public final void cancelAutoHideTask() {
        removeCallbacks(autoHideTask);
    }

    public final void scheduleAutoHide() {
        // Ten seconds (10,000 ms); unless it is cancelled, resetShutter runs after that.
        postDelayed(autoHideTask, 10 * 1000);
    }

    public void registerCallback() {
        // Reads setting 189 once from the device and passes the result to a ShutterBtnConsumer
        // built around this button.
        DeviceManager.DeviceHolder.getInstance().getSetting(189, new ShutterBtnConsumer(this));
    }

    public int getState() {
        return state;
    }

    /**
     * EXACTLY uses the spec size, AT_MOST uses the smaller of the default and the spec, and
     * UNSPECIFIED uses the default. For example, a default of 216 under AT_MOST 150 gives 150.
     */
    public final int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending auto-hide; resetShutter would return early for a detached view anyway.
        removeCallbacks(autoHideTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both centre coordinates and the outer radius come from centerX. The white disc's radius
        // is ringWidth smaller, which leaves a gray ring ringWidth wide.
        canvas.drawCircle(centerX, centerX, centerX, grayPaint);
        canvas.drawCircle(centerX, centerX, centerX - ringWidth, whitePaint);
        if (state == STATE_BUSY) {
            canvas.drawCircle(centerX, centerX, centerX - ringWidth, pressedPaint);
        } else if (state == STATE_PRESSED) {
            canvas.drawRoundRect(rect, 8, 8, redPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The default is 72 dp, so density 3 gives 216 px.
        int defaultSize = (int) (72f * density);
        setMeasuredDimension(measureSize(defaultSize, widthMeasureSpec),
                measureSize(defaultSize, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Recomputed on every size change; playPressAnimation starts from these centres.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    /**
     * Ignored while stateInfo or the activity is null, or while the button is busy. Each branch
     * first enters busy through startRecording and shows the overlay. The success callback does
     * nothing, so busy lasts until auto-hide, a pair update or an error.
     */
    public void onShutterClick(SpcMainActivity activity) {
        if (stateInfo == null || activity == null || state == STATE_BUSY) {
            return;
        }
        // Mode type 1 always writes 1 to setting 131.
        if (stateInfo.getType() == 1) {
            startRecording();
            activity.setOverlayVisible(true);
            DeviceManager.DeviceHolder.getInstance().setSetting(131, 1, new ValueCallback2<Boolean>() {
                @Override
                public void call(Boolean value) {

                }

                @Override
                public void onError2(Throwable e) {
                    resetShutter();
                }
            });
        } else {
            // In other modes the value written depends on the look: 0 when the button is in the
            // pressed state, 1 otherwise.
            if (state == STATE_PRESSED) {
                startRecording();
                activity.setOverlayVisible(true);
                DeviceManager.DeviceHolder.getInstance().setSetting(131, 0, new ValueCallback2<Boolean>() {
                    @Override
                    public void call(Boolean value) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        resetShutter();
                    }
                });
            } else {
                startRecording();
                activity.setOverlayVisible(true);
                DeviceManager.DeviceHolder.getInstance().setSetting(131, 1, new ValueCallback2<Boolean>() {
                    @Override
                    public void call(Boolean value) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        resetShutter();
                    }
                });
            }
        }
    }

    /**
     * Returns early when already busy, so the auto-hide is never posted twice. Otherwise it sets
     * busy, redraws and schedules the 10-second reset.
     */
    public void startRecording() {
        if (state == STATE_BUSY) {
            return;
        }
        state = STATE_BUSY;
        invalidate();
        scheduleAutoHide();
    }

    /**
     * Grows rect over 300 ms from a zero-size point at the centre to the middle 40% of the view. A
     * 200 px square ends at 60..140 on both axes. Every frame replaces rect and redraws; the
     * method does nothing when already in the pressed state.
     */
    public void playPressAnimation() {
        if (state == STATE_PRESSED) {
            return;
        }
        state = STATE_PRESSED;
        RectF startRect = new RectF();
        startRect.set(centerX, centerY, centerX, centerY);
        RectF endRect = new RectF();
        endRect.set(getWidth() * 0.3f, getHeight() * 0.3f, getWidth() * 0.7f, getHeight() * 0.7f);
        RectFEvaluator evaluator = new RectFEvaluator(rect);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                rect = evaluator.evaluate((float) valueAnimator.getAnimatedValue(), startRect, endRect);
                invalidate();
            }
        });
        animator.start();
    }

    public void setIdle() {
        state = STATE_IDLE;
        invalidate();
    }

    /**
     * Skipped when detached. The press animation plays only for mode type 0, but every mode hides
     * the activity's controls and shows its overlay.
     */
    public final void activateShutter() {
        Context context = getContext();
        if (context == null || !isAttachedToWindow()) {
            return;
        }
        if(stateInfo.getType()== 0){
            playPressAnimation();
        }
        SpcMainActivity activity = (SpcMainActivity) context;
        activity.hideControls();
        activity.setOverlayVisible(true);
    }

    /**
     * Skipped when detached, so a late auto-hide or device error after removal changes nothing.
     * Otherwise it goes idle, shows the controls and hides the overlay.
     */
    public final void resetShutter() {
        Context context = getContext();
        if (context == null || !isAttachedToWindow()) {
            return;
        }
        setIdle();
        SpcMainActivity activity = (SpcMainActivity) context;
        activity.showControls();
        activity.setOverlayVisible(false);
    }

}
