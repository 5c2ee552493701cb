// Stand-in for the bubble popup window of cpiz's BubbleView library (not on Maven Central), written from the
// app's callers: a PopupWindow holding the bubble content, shown next to an anchor view and closed by a touch
// outside it.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final View bubbleView;

    public BubblePopupWindow(View contentView, View bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(false);
    }

    public View getBubbleView() {
        return bubbleView;
    }

    /** Shows the bubble against anchor at pos, moved by the given margins (pixels). */
    public void showArrowTo(View anchor, RelativePos pos, int marginH, int marginV) {
        if (anchor == null || anchor.getWindowToken() == null) return;
        showAsDropDown(anchor, marginH, marginV);
    }
}
