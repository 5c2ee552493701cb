/*
 * Listens to an animation and hides the filter text of the given ChoosenNextActivity once it
 * finishes; start and repeat events do nothing.
 */
package com.dorratec.editor.choosen.next;

import android.view.View;
import android.view.animation.Animation;

public class AnimationHideListener implements Animation.AnimationListener {
    public final ChoosenNextActivity activity;


    public AnimationHideListener(final ChoosenNextActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the field keeps its space in the layout.
        activity.filterText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
