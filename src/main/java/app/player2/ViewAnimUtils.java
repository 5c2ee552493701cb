/*
 * Slides views vertically by their own height and records each view's shown or hidden state in a
 * view tag, so a request for the state already recorded does nothing. A view with no tag counts as
 * visible. The View visibility property itself is never changed.
 */
package app.player2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorratec.zyplay.R;

public class ViewAnimUtils {

    public static final int ANIM_DURATION = 200;

    public static void animateSlideFromTop(View v, boolean visible) {
        // visible, 显示动画
        if (getVisibilityTag(v) == visible) {
            return;
        }
        if (visible) {
            // For a 120px view, showing shifts translationY by -120 and hiding by +120, so a hide
            // followed by a show returns it to its start offset.
            animateTranslation(v, -v.getHeight(), true);
        } else {
            animateTranslation(v, v.getHeight(), false);
        }
    }

    public static void animateSlideFromBottom(View v, boolean visible) {
        // visible, 显示动画
        if (getVisibilityTag(v) == visible) {
            return;
        }
        if (visible) {
            // The signs are the reverse of the top variant: showing adds the height and hiding
            // subtracts it.
            animateTranslation(v, v.getHeight(), true);
        } else {
            animateTranslation(v, -v.getHeight(), false);
        }
    }

    public static void animateTranslation(View view, float distance, boolean visible) {
        // translationYBy is relative, so offsets add to wherever the view currently sits rather
        // than targeting a fixed position.
        view.animate().setDuration(ANIM_DURATION).translationYBy(distance).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibilityTag(view, visible);
            }
        }).start();
    }

    public static boolean getVisibilityTag(View view) {
        Object visibilityTag = view.getTag(R.id.key_visibility);
        // A missing tag counts as visible, so hiding works on a fresh view while a show request
        // does nothing.
        return visibilityTag == null || (boolean) visibilityTag;
    }

    /**
     * Records the state without animating, so a later slide call starts from the given state.
     */
    public static void setVisibility(View view, boolean visible) {
        setVisibilityTag(view, visible);
    }

    public static void setVisibilityTag(View view, boolean visible) {
        view.setTag(R.id.key_visibility, visible);
    }
}
