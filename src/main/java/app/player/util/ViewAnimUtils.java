/*
 * Slides views vertically by their own height and keeps a logical visible flag in a view tag,
 * because translation alone leaves View visibility unchanged. A view with no tag counts as
 * visible. A toggle does nothing when the flag already matches the request.
 */
package app.player.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorratec.zyplay.R;

public class ViewAnimUtils
{
    public static final int ANIMATION_DURATION_MS = 200;

    /**
     * Records the flag only; the view is neither moved nor shown or hidden.
     */
    public static void setVisible(final View view, boolean visible)
    {
        storeVisibility(view, visible);
    }

    public static void toggleSlideFromTop(final View view, boolean visible)
    {
        // Untagged views read as visible, so asking to show one does nothing until its flag has
        // been stored as false.
        if (readVisibility(view) == visible)
            return;

        // Shifts are relative to the current translation. With a height of 120, showing moves the
        // view by -120 px and hiding moves it by +120 px, so a hide followed by a show returns it
        // to its start.
        if (visible)
            animateTranslationY(view, -view.getHeight(), true);
        else
            animateTranslationY(view, view.getHeight(), false);
    }

    public static void toggleSlideFromBottom(final View view, boolean visible)
    {
        if (readVisibility(view) == visible)
            return;

        // These are the same shifts with the signs reversed. With a height of 120, showing moves
        // the view by +120 px and hiding moves it by -120 px.
        if (visible)
            animateTranslationY(view, view.getHeight(), true);
        else
            animateTranslationY(view, -view.getHeight(), false);
    }

    public static void animateTranslationY(final View view, final float translationY, final boolean visible)
    {
        // The flag changes only when the animation ends. During the 200 ms run, readVisibility
        // still returns the old value.
        view.animate().setDuration(ANIMATION_DURATION_MS).translationYBy(translationY).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                storeVisibility(view, visible);
            }
        }).start();
    }

    public static boolean readVisibility(View view)
    {
        Boolean object = (Boolean) view.getTag(R.id.key_visibility);
        // A missing tag counts as visible.
        return object == null ? true : object;
    }

    public static void storeVisibility(View view, boolean visible)
    {
        view.setTag(R.id.key_visibility, visible);
    }
}
