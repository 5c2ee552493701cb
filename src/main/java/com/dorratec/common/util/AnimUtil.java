package com.dorratec.common.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dorratec.common.R;

/** Small view animations: fades, turns, slides, a blink and the shake of a wrong input. */
public final class AnimUtil {
    private AnimUtil() {
    }

    /** Fades the view from its current alpha to {@code toAlpha}. */
    public static ObjectAnimator animateAlpha(View view, long duration, float toAlpha) {
        return start(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), toAlpha), duration);
    }

    /** Turns the view from its current rotation to {@code toDegrees}. */
    public static ObjectAnimator animateRotation(View view, long duration, float toDegrees) {
        return start(ObjectAnimator.ofFloat(view, View.ROTATION, view.getRotation(), toDegrees), duration);
    }

    /** Moves the view vertically from {@code fromY} to {@code toY} pixels off its place. */
    public static ObjectAnimator animateTranslation(View view, long duration, float fromY, float toY) {
        return start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY), duration);
    }

    public static ObjectAnimator slideView(View view, long duration, float fromY, float toY) {
        return animateTranslation(view, duration, fromY, toY);
    }

    /** Moves the view vertically from where it is to {@code toY} pixels off its place. */
    public static ObjectAnimator translateY(View view, long duration, float toY) {
        return start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), toY), duration);
    }

    private static ObjectAnimator start(ObjectAnimator animator, long duration) {
        animator.setDuration(Math.max(0, duration));
        animator.start();
        return animator;
    }

    /**
     * Repeats a fade of the view from {@code fromAlpha} to {@code toAlpha};
     * {@code repeatMode} is {@link Animation#RESTART} or {@link Animation#REVERSE}, a
     * {@code repeatCount} of -1 repeats for ever.
     */
    public static Animation startRepeatAnimation(View view, long duration, int repeatMode, int repeatCount,
                                                 float fromAlpha, float toAlpha) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setRepeatMode(repeatMode);
        animation.setRepeatCount(repeatCount);
        view.startAnimation(animation);
        return animation;
    }

    /** The blink of the step in progress: a fade in and out, for ever. */
    public static Animation stepAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /** Shakes the view sideways, as for a wrong or missing input. */
    public static void shake(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_error));
    }
}
