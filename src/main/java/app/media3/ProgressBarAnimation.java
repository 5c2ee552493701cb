/*
 * Animates a ProgressBar from its current progress to a target value, with a duration that grows
 * with the distance moved.
 */
package app.media3;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {

    public ProgressBar progressBar;

    public int startProgress;
    public int targetProgress;

    public long durationPerUnit;

    public ProgressBarAnimation(ProgressBar progressBar, long duration) {
        this.progressBar = progressBar;

        // Integer division: 1000 ms over a max of 100 gives 10 ms per unit, while a max larger
        // than the duration gives 0.
        this.durationPerUnit = duration / progressBar.getMax();
    }

    public void animateToProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // The target is clamped to the range 0 to max; at 10 ms per unit, moving from 20 to 70
        // lasts 500 ms.
        this.targetProgress = progress > progressBar.getMax() ? progressBar.getMax() : progress;

        this.startProgress = progressBar.getProgress();

        setDuration(Math.abs(targetProgress - startProgress) * durationPerUnit);

        progressBar.startAnimation(this);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear blend between the start and the target, truncated to int.
        float value = startProgress + (targetProgress - startProgress) * interpolatedTime;

        progressBar.setProgress((int) value);
    }
}
