/*
 * Image view that turns a held press into repeated long-press callbacks on the main thread: the
 * first comes after one second, then one every 200 ms until the finger lifts, the gesture is
 * cancelled or the view is detached. Releases within 500 ms go through normal click handling;
 * longer ones are consumed so no click follows a long press.
 */
package com.dorratec.zyplay.app.blackcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LongClickImageView extends AppCompatImageView {
    /**
     * Timer for the current press; cleared by stopLongPress.
     */
    public Disposable timerSubscription;
    public OnLongPressListener longPressListener;
    public long pressStartTime;

    public LongClickImageView(Context context) {
        this(context, null);
    }

    public LongClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LongClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {

    }

    public final void stopLongPress() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Each press replaces the stored subscription; ticks are moved to the main thread before
     * reaching the listener.
     */
    public final void startLongPress() {
        timerSubscription = Observable.interval(1000L, 200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (longPressListener != null) {
                        longPressListener.onLongPress();
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks once the view leaves the window.
        stopLongPress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press time is recorded even when disabled, but the timer only starts when
                // enabled.
                pressStartTime = System.currentTimeMillis();
                if (isEnabled()) {
                    startLongPress();
                }
                break;
            case MotionEvent.ACTION_UP:
                stopLongPress();
                // A 300 ms hold gets no tick and the click proceeds. A 700 ms hold gets no tick,
                // yet the click is still swallowed. A 1.5 s hold ticks at 1000, 1200 and 1400 ms
                // and produces no click.
                if (System.currentTimeMillis() - pressStartTime < 500) {
                    return super.onTouchEvent(event);
                }
                return true; //阻断window的click事件
            case MotionEvent.ACTION_CANCEL:
                stopLongPress();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnLongPressClickListener(OnLongPressListener listener) {
        longPressListener = listener;
    }

    public interface OnLongPressListener {
        void onLongPress();
    }
}
