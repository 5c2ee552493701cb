/*
 * Implements a photo/video toggle where each click flips captureMode and slides a ball image
 * between the two mode icons. The slide distance, ballOffset, is measured once in a pre-draw
 * listener from the icons' on-screen bottoms, and animateToMode moves the ball by that distance
 * relative to where it is. User clicks animate for 100 ms and notify the listener when the
 * animation ends. setCaptureMode jumps with zero duration and sends no notification.
 */
package com.dorratec.zyplay.app.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;

/**
 * 拍照拍视频切换控制
 */
public class CaptureSwitch2 extends FrameLayout {
    public final String tag = getClass().getSimpleName();
    public static final int MODE_PHOTO = 0x0000;
    public static final int MODE_VIDEO = 0x0001;

    public @interface CaptureMode {}

    public ImageView ballView;
    public ImageView photoView;
    public ImageView videoView;
    public @CaptureMode int captureMode;
    /* 两个模式之间的距离 */
    public int ballOffset;

    public CaptureSwitch2(@NonNull Context context) {
        this(context, null);
    }

    public CaptureSwitch2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int mode = MODE_PHOTO;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.CaptureSwitch2);
            // Reads the first attribute of the CaptureSwitch2 styleable by index, defaulting to
            // photo mode.
            mode = ta.getInt(0, MODE_PHOTO);
            ta.recycle();
        }
        setupView(mode);
    }

    public final void setupView(int mode) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_switch_capture_mode, this, true);
        ballView = findViewById(R.id.widget_capture_mode_ball);
        photoView = findViewById(R.id.widget_capture_mode_photo);
        videoView = findViewById(R.id.widget_capture_mode_video);

        captureMode = mode;
        photoView.setSelected(captureMode == MODE_PHOTO);
        videoView.setSelected(captureMode == MODE_VIDEO);

        // Clicking flips the mode before animating; animateToMode disables the view until the
        // animation ends, so a second click cannot start an overlapping slide.
        setOnClickListener(v -> {
            if (captureMode == MODE_PHOTO) {
                captureMode = MODE_VIDEO;
            } else {
                captureMode = MODE_PHOTO;
            }

            animateToMode(true);
        });

        // Runs before each draw until layout gives a non-zero distance between the icons, then
        // removes itself. If the initial mode is video, it places the ball at the video position
        // once. Returning true lets each draw proceed.
        ballView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Rect photoRect = new Rect();
                Rect videoRect = new Rect();
                photoView.getGlobalVisibleRect(photoRect);
                videoView.getGlobalVisibleRect(videoRect);

                // Keeps only the size of the distance; animateToMode sets the direction.
                ballOffset = Math.abs(photoRect.bottom - videoRect.bottom);
                if (ballOffset != 0) {
                    ballView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (mode == MODE_VIDEO) {
                        ballView.setTranslationY(ballOffset);
                    }
                }
                return true;
            }
        });
    }

    public final void animateToMode(final boolean isClick) {
        setEnabled(false);
        // The direction is positive (down) toward video and negative toward photo. Because
        // translationYBy is relative, the ball must already sit at the previous mode: with an
        // offset of 60, photo to video moves +60 and back moves -60.
        if (captureMode == MODE_VIDEO) {
            ballOffset = Math.abs(ballOffset);
        } else {
            ballOffset = -Math.abs(ballOffset);
        }

        int duration = isClick ? 100 : 0;
        ballView.animate()
                .setDuration(duration)
                .translationYBy(ballOffset)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setEnabled(true);

                        photoView.setSelected(captureMode == MODE_PHOTO);
                        videoView.setSelected(captureMode == MODE_VIDEO);

                        // The listener is notified only for user clicks.
                        if (listener != null && isClick) {
                            listener.onCaptureModeChanged(CaptureSwitch2.this, captureMode);
                        }
                    }
                });
    }

    public void setCaptureMode(@CaptureMode int mode) {
        // Requesting the current mode does nothing; otherwise the zero-length slide is posted to
        // run later on the UI thread.
        if (captureMode == mode) {
            return;
        }
        captureMode = mode;
        post(new Runnable() {
            @Override
            public void run() {
                animateToMode(false);
            }
        });
    }

    @CaptureMode
    public int getCaptureMode() {
        return captureMode;
    }

    public interface OnCaptureChangeListener {
        void onCaptureModeChanged(View view, @CaptureMode int mode);
    }

    public OnCaptureChangeListener listener;

    public void setOnCaptureChangeListener(OnCaptureChangeListener l) {
        listener = l;
    }
}
