/*
 * When the fade animation set up in setupFilterListeners ends, this listener makes the activity's
 * filter percent label invisible while keeping its layout space; it ignores the start and repeat
 * events.
 */
package com.dorratec.editor.choosen.next;

import android.view.View;
import android.view.animation.Animation;

public class FilterHideAnimationListener implements Animation.AnimationListener {
        public final ChoosenNextActivity activity;

        public FilterHideAnimationListener(ChoosenNextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            activity.filterText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
