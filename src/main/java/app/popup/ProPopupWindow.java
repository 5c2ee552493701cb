/*
 * Base class for camera slider popups shown over ProMainActivity's decor view. The constructor
 * calls initView, which asks the subclass to inflate content and assign seekBar and valueText,
 * then wires the listeners. camera is read only afterwards, so it is still null during
 * inflateContent. Drags reach onValueChanged only while the track is pressed, and stepUp/stepDown
 * apply programmatic steps. Both paths reshow the popup and restart a three-second auto-dismiss
 * posted on valueText.
 */
package app.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

abstract public class ProPopupWindow extends PopupWindow {
    public static final long DISMISS_DELAY_MS = 3000L;
    public boolean touching;
    /**
     * True once progress has moved in this showing; while false, applyStep first resyncs the
     * slider from the camera, and hideRunnable clears it on auto-dismiss.
     */
    public boolean progressChanged;
    public VerticalSeekBar seekBar;
    public TextView valueText;
    /**
     * Progress units applied per stepUp/stepDown call.
     */
    public int step = 1;
    public CameraView camera;
    public float minValue;
    public float maxValue;
    private final Context hostContext;

    public ProPopupWindow(Context context, float minValue, float maxValue) {
        super(context);
        hostContext = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        initView(context);
        camera = ((ProMainActivity) context).getCameraView();
    }

    public abstract int getGravity();

    public abstract void inflateContent(Context context);

    public abstract void onValueChanged(boolean fromUser, int progress);

    public final void initView(Context context) {
        inflateContent(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Popup height is 60% of the screen height, so a 2000 px screen gives 1200.
        setHeight((int) (Windows.getScreenSize(context).getHeight() * 0.6));
        setBackgroundDrawable(null);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动时处理
                if (isTouching(ProPopupWindow.this) && maxValue != 0) {
                    restartAutoHide();
                    updateThumbPosition(ProPopupWindow.this);
                    onValueChanged(true, progress);
                    progressChanged = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar.setOnTrackTouchListener(new VerticalSeekBar.OnTrackTouchListener() {
            @Override
            public void onTouchReleased() {
                setTouching(ProPopupWindow.this, false);
            }

            @Override
            public void onTouchPressed() {
                setTouching(ProPopupWindow.this, true);
            }
        });
    }

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
            progressChanged = false;
        }
    };

    public final void restartAutoHide() {
        // Removing first keeps a single pending dismiss, so each interaction pushes the timeout
        // 3000 ms past the latest change.
        if (valueText != null) {
            valueText.removeCallbacks(hideRunnable);
            valueText.postDelayed(hideRunnable, DISMISS_DELAY_MS);
        }
        showPopup();
    }

    public void showPopup() {
        try {
            // Any exception from showAtLocation is printed and swallowed.
            showAtLocation(((ProMainActivity) hostContext).getWindow().getDecorView(), getGravity(),
                    DensityUtil.dpToPx(20), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isTouching(ProPopupWindow proPopupWindow) {
        return proPopupWindow.touching;
    }

    public static boolean setTouching(ProPopupWindow proPopupWindow, boolean touching) {
        proPopupWindow.touching = touching;
        return touching;
    }

    public static void scheduleAutoHide(ProPopupWindow proPopupWindow) {
        proPopupWindow.restartAutoHide();
    }

    public static void updateThumbPosition(ProPopupWindow proPopupWindow) {
        proPopupWindow.updateLabelPosition();
    }

    public static boolean setProgressChanged(ProPopupWindow proPopupWindow, boolean changed) {
        proPopupWindow.progressChanged = changed;
        return changed;
    }

    public final void updateLabelPosition() {
        float padding = seekBar.getPaddingBottom();

        int maxY = seekBar.getHeight() - valueText.getHeight();
        // Moves the label with the thumb: height 500, label 40, progress 25 of 100 and padding 10
        // give y = 10 + 460 * 0.25 = 125, applied upward.
        float y = padding + maxY * seekBar.getProgress() * 1.0f / seekBar.getMax();
        valueText.setTranslationY(-y);
    }

    public abstract int getCurrentProgress();

    /**
     * step may be negative; incrementProgressBy clamps the result to the slider's bounds.
     */
    public final void applyStep(int step) {
        if (maxValue == 0) {
            return;
        }
        restartAutoHide();
        // Resyncs from the camera only on the first step after a dismiss, so later steps build on
        // the slider's own value.
        if (!progressChanged) {
            seekBar.setProgress(getCurrentProgress());
        }
        seekBar.incrementProgressBy(step);
        updateThumbPosition(this);
        // fromUser is false for programmatic steps.
        onValueChanged(false, seekBar.getProgress());
        progressChanged = true;
    }

    public void stepDown() {
        applyStep(-step);
    }

    public void stepUp() {
        applyStep(step);
    }

    public abstract int getLayoutRes();
}
