/*
 * Shows a popup bubble, inflated from the bubble_fix_video layout, with its arrow pointing at an
 * anchor view.
 */
package app.player2;

import android.app.Activity;
import android.view.View;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.RelativePos;
import com.dorratec.zyplay.R;

public class BubbleHelper {

    public static void showFixBubble(Activity activity, View anchor) {
        // Posting defers the work to the anchor's message queue, after pending layout, so the
        // arrow can target the anchor's position.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                BubbleTextView bubble = (BubbleTextView) activity.getLayoutInflater().inflate(R.layout.bubble_fix_video, null);

                RelativePos style = new RelativePos(4, 1);
                // The same inflated BubbleTextView serves as both the popup content and the bubble
                // whose arrow is drawn.
                BubblePopupWindow popup = new BubblePopupWindow(bubble, bubble);
                // The anchor's end padding becomes the horizontal arrow offset, e.g. 16px of end
                // padding shifts it by 16.
                int offsetX = anchor.getPaddingEnd();
                popup.showArrowTo(anchor, style, offsetX, 0);
            }
        });
    }
}
