// Stand-in for the Baidu Map SDK's marker Animation (the SDK is not on Maven Central).
// It holds its settings; the stand-in map plays nothing, so start() only reports start and end.
package com.baidu.mapapi.animation;

public abstract class Animation {
    public enum RepeatMode {
        RESTART,
        REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    long duration;
    RepeatMode repeatMode = RepeatMode.RESTART;
    int repeatCount;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    /** Called by Marker.startAnimation. */
    public void start() {
        if (listener != null) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    /** Called when the marker is removed while animating. */
    public void cancel() {
        if (listener != null) {
            listener.onAnimationCancel();
        }
    }
}
