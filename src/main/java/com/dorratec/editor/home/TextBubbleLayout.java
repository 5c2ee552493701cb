/*
 * Shows one text label as a fixed-height bubble whose width comes from the label's duration, so it
 * lines up with the timeline; selection is mirrored onto the inner bubble view and action button.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dorratec.common.util.DensityUtil;

import editor.template.EditorConstants;

import editor.binding.TextBubbleBinding;

import app.editor.TextBean;

public class TextBubbleLayout extends FrameLayout {
    /**
     * Stays -1 until setTextBean runs; onMeasure reports it as the measured width.
     */
    public int bubbleWidth = -1;
    public TextBubbleView bubbleView;
    public ImageButton actionButton;

    public TextBubbleLayout(Context context) {
        super(context);
    }

    public ImageButton getImageButton() {
        return actionButton;
    }

    public TextBubbleView getTextBubbleView() {
        return bubbleView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs after super: width comes from bubbleWidth and height is fixed
        // at 72dp.
        setMeasuredDimension(bubbleWidth, DensityUtil.dp2px(72.0F));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        bubbleView.setSelected(selected);
        actionButton.setSelected(selected);
    }

    /**
     * Width is duration times TextBean.TYPE, raised to at least 19dp, plus another 19dp; a zero or
     * negative duration gives 0. Where 19dp is 38px and duration times TYPE is 10px, the width is
     * 38 + 38 = 76px. TextBubbleRecyclerView's item offsets take the extra 19dp back.
     */
    public void setTextBean(TextBean textBean) {
        bubbleView.setTextBean(textBean);
        if (textBean.getDuration() > 0) {
            int minWidth = DensityUtil.dp2px(19.0F);
            bubbleWidth = (int) (textBean.getDuration() * TextBean.TYPE);
            bubbleWidth = Math.max(bubbleWidth, minWidth);
            bubbleWidth += minWidth;
        } else {
            bubbleWidth = 0;
        }
        requestLayout();
    }

    /**
     * Only this constructor inflates the children that setSelected and setTextBean use.
     */
    public TextBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextBubbleBinding binding = TextBubbleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bubbleView = binding.textBubbleView;
        actionButton = binding.btnBubble;
        EditorConstants.isFeatureEnabled();
    }

    public TextBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
