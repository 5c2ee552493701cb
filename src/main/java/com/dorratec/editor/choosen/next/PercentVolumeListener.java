/*
 * Relays drags on the vertical volume slider to the activity: touch down cancels pending hides,
 * touch up hides the volume label after 2000 ms, and each change posts the value to the music view
 * model.
 */
package com.dorratec.editor.choosen.next;

import android.view.View;

import com.dorratec.editor.widget.CustomerPercentVerticalView;

public class PercentVolumeListener implements CustomerPercentVerticalView.VolumeDragListener {
        public final ChoosenNextActivity activity;

        public PercentVolumeListener(ChoosenNextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTouchDown() {
            // Passing null removes every callback and message on the shared main handler, not only
            // the pending hide.
            ChoosenNextActivity.getMainHandler(activity).removeCallbacksAndMessages(null);
        }

        @Override
        public void onTouchUp() {
            ChoosenNextActivity.getMainHandler(activity).postDelayed(
                    () -> activity.volumeText.setVisibility(View.GONE), 2000L);
        }

        @Override
        public void onVolumeChanged(int volume) {
            // Changes are dropped while the slider is hidden; otherwise the label is shown again
            // if needed.
            if (activity.volumeView.getVisibility() == View.GONE) {
                return;
            }
            if (activity.volumeText.getVisibility() == View.GONE) {
                activity.volumeText.setVisibility(View.VISIBLE);
            }
            activity.volumeViewModel.getProgress().postValue(volume);
        }
    }
