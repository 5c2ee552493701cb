package util;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

/** Moves a progress bar smoothly to each new value over a fixed time. */
public final class ProgressCountDown {
    private final ProgressBar bar;
    private final long durationMillis;
    private ObjectAnimator animator;

    public ProgressCountDown(ProgressBar bar, long durationMillis) {
        this.bar = bar;
        this.durationMillis = durationMillis;
    }

    /** Animates from the bar's current value to {@code progress} (kept within the bar's maximum). */
    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        int target = Math.max(0, Math.min(bar.getMax(), progress));
        animator = ObjectAnimator.ofInt(bar, "progress", bar.getProgress(), target);
        animator.setDuration(durationMillis);
        animator.start();
    }
}
