/*
 * Shows a bubble popup, inflated from a layout, with its arrow pointing at an anchor view. The
 * anchor's end padding is used as the horizontal gap.
 */
package app.player.util;

import android.app.Activity;
import android.view.View;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.RelativePos;
import com.dorratec.zyplay.R;

public class FixBubbleHelper
{
    public static void showFixBubble(Activity activity, View anchorView)
    {
        // Posting runs the work later on the anchor's UI thread, after pending layout, so the
        // anchor has a measured position for the popup to point at.
        anchorView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // 创建气泡文本内容
                BubbleTextView bubbleTextView = (BubbleTextView) activity.getLayoutInflater().inflate(R.layout.bubble_fix_video, null);
                // 创建气泡弹出管理类
                BubblePopupWindow bubblePopup = new BubblePopupWindow(bubbleTextView, bubbleTextView);
                // 设置气泡展示方向
                RelativePos bubbleGravity = new RelativePos(4, 1);
                // 以anchor的结束内边距作为水平间隙
                int bubbleHorizontalMargin = anchorView.getPaddingEnd();
                // 显示气泡
                bubblePopup.showArrowTo(anchorView, bubbleGravity, bubbleHorizontalMargin, 0);
            }
        });
    }
}
