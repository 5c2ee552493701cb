package listeners;

import android.view.animation.Animation;

/** An animation listener whose methods do nothing unless overridden. */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    /** The argument is not used. */
    public AnimationListenerAdapter(int unused) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
