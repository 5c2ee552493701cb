/*
 * A SeekBar that works like a spring-loaded control centred at 50: releasing the thumb, or
 * disabling it while shown, sets progress back to 50. A background thread started from the
 * constructor polls every callbackCycleTime milliseconds. While progress is away from 50 and a
 * listener is set, it reports the current progress, so holding the thumb off centre gives repeated
 * callbacks. The loop ends once the view is detached from its window.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar滑动停止后回到50%位置
 */
@SuppressLint("AppCompatCustomView")
public class CamSeekBar extends SeekBar {

  /**
   * Guarded so that only one polling thread is started per instance.
   */
  public Thread callbackThread;
  public OnCamSeekListener onCamSeekListener;

  /**
   * Set once in onDetachedFromWindow. The polling loop checks it before each pass.
   */
  public boolean detached = false;

  /**
   * Default polling interval in milliseconds. A change through setCallbackCycleTime takes effect
   * at the next sleep.
   */
  public static final long DEFAULT_CYCLE_TIME = 40L;
  public long callbackCycleTime = DEFAULT_CYCLE_TIME;

  public CamSeekBar(Context context) {
    super(context);
    startCallbackThread();
  }

  public CamSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    startCallbackThread();
  }

  public CamSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    startCallbackThread();
  }

  public CamSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    startCallbackThread();
  }

  public boolean isDetached() {
    return detached;
  }

  public final void startCallbackThread() {
    if (callbackThread != null) {
      return;
    }
    callbackThread = new Thread(() -> {
      while (!isDetached()) {
        if (shouldNotify()) {
          // Runs on the polling thread, not the UI thread, so listener code must handle that.
          onCamSeekListener.onCamProgress(this, getProgress());
        }
        SystemClock.sleep(callbackCycleTime);
      }
    });
    callbackThread.start();
    // 安装默认监听，松手后进度回到50
    setOnSeekBarChangeListener(null);
  }

  /**
   * True only when a listener is set and the thumb is off centre, so a centred bar sends nothing.
   */
  public boolean shouldNotify() {
    return onCamSeekListener != null && getProgress() != 50;
  }

  public long getCallbackCycleTime() {
    return callbackCycleTime;
  }

  public OnCamSeekListener getOnCamSeekListener() {
    return onCamSeekListener;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    detached = true;
  }

  public void setCallbackCycleTime(long callbackCycleTime) {
    this.callbackCycleTime = callbackCycleTime;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (isShown() && !enabled) {
      setProgress(50);
    }
  }

  public void setOnCamSeekListener(OnCamSeekListener l) {
    onCamSeekListener = l;
  }

  /**
   * Always installs a wrapper, even for null, so that letting go of the thumb resets progress to
   * 50. The caller's listener, if any, is called first for each event.
   */
  @Override
  public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
    super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (l != null) {
          l.onProgressChanged(seekBar, progress, fromUser);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        if (l != null) {
          l.onStartTrackingTouch(seekBar);
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        if (l != null) {
          l.onStopTrackingTouch(seekBar);
        }
        // Runs after the caller's stop callback, so that callback still sees the released
        // position.
        setProgress(50);
      }
    });
  }

  public interface OnCamSeekListener {
    void onCamProgress(CamSeekBar seekBar, int progress);
  }

}
