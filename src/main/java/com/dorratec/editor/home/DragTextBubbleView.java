/*
 * Draws one marker per text item along a timeline strip. Each marker is a filled bar spanning the
 * item's start-to-end time at the bottom of the view, with a bubble bitmap whose centre sits on
 * the bar's left edge. X positions are times multiplied by TextBean.TYPE plus a left offset equal
 * to the measured width. They are cached in two parallel rect lists that layoutBubbles rebuilds
 * whenever data or size changes. Items at even indices get the tall selected style, rounded
 * corners and their text, while odd ones get the thin normal style.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.TextBean;
import app.util.TimeFormatter;

/**
 * Draws text bubbles along the timeline.
 */
public class DragTextBubbleView extends View {
    // 背景色
    public static final int BUBBLE_COLOR = 0xfff5a623;

    public static final int TEXT_COLOR = 0xffffffff;
    public static final int TEXT_SIZE = DensityUtil.spToPx(12.0F);
    /**
     * Used as the corner radius of expanded bars. Normal bars are drawn with radius 0.
     */
    public static final int SELECTED_PADDING = DensityUtil.spToPx(4.0F);
    public static final int NORMAL_PADDING = DensityUtil.dpToPx(2.0F);
    /**
     * NORMAL_PADDING is the height of a normal bar and SELECTED_OFFSET the height of an expanded
     * one.
     */
    public static final int SELECTED_OFFSET = DensityUtil.dpToPx(34.0F);

    public Bitmap normalBubble;
    public Bitmap selectedBubble;
    public Paint textPaint;// 字体
    public Paint bubblePaint;// 背景
    public List<TextBean> texts; // text data
    /**
     * 气泡图片rect列表
     */
    public List<RectF> bubbleRects = new ArrayList<>();

    /**
     * 圆角背景rect 列表
     */
    public List<RectF> backgroundRects = new ArrayList<>();

    public float textBaseline;
    /**
     * Set to the width the measure spec gives, so time zero sits one view-width in from the left.
     */
    public int startOffset;
    public int padding;
    /**
     * Pixel width of the whole video, set by setVideoDuration.
     */
    public int durationWidth;


    public DragTextBubbleView(Context c) {
        super(c);
        initBitmaps(c);
    }


    public DragTextBubbleView(Context c, AttributeSet attrs) {
        super(c, attrs);
        initBitmaps(c);
    }

    public DragTextBubbleView(Context c,
                              AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        initBitmaps(c);
    }

    /**
     * The position indexes texts and both rect lists, so all three must have the same size. onDraw
     * ensures this before calling.
     */
    public final void drawBubble(int position, Canvas canvas, boolean isExpanded) {
        final Bitmap bubble;
        float radius = 0;
        if (!isExpanded) {
            bubble = normalBubble;
        } else {
            radius = SELECTED_PADDING;
            bubble = selectedBubble;
        }
        RectF backgroundRect = backgroundRects.get(position);
        RectF bubbleRect = bubbleRects.get(position);
        canvas.drawRoundRect(backgroundRect,
                radius, radius, bubblePaint);
        canvas.drawBitmap(bubble, bubbleRect.left, bubbleRect.top, null);
        if (isExpanded == true) {
            String text = texts.get(position).getLabelInfo().getText();
            // 文字裁切 block [begin] ----------------------------------------------
            canvas.save();
            canvas.clipRect(backgroundRect);
            float textX = backgroundRect.left + 10;
            // Vertical centre plus half the ascent roughly centres the glyphs. For a bar with top
            // 0 and height 34 and an ascent of 12, this gives y = 17 + 6 = 23.
            float textY = backgroundRect.top + backgroundRect.height() / 2
                    + textBaseline / 2;
            canvas.drawText(text, textX, textY, textPaint);
            canvas.restore();
            // [end] ----------------------------------------------------------
        }
    }

    public final void initBitmaps(Context context) {
        normalBubble = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_edit_home_text_bubbles);
        selectedBubble = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_edit_home_text_bubbles_selected);
        initPaints();
    }

    public final void initPaints() {
        bubblePaint = new Paint();
        bubblePaint.setColor(BUBBLE_COLOR);
        bubblePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TEXT_SIZE);
        // The ascent is negative, so this stores the positive height above the baseline.
        textBaseline = -textPaint.getFontMetrics().ascent;
    }

    public final boolean isEvenIndex(int index) {
        return index % 2 == 0;
    }

    public final void layoutBubbles() {
        // While the height is 0 the lists are left as they were. onDraw rebuilds them later when
        // their size no longer matches texts.
        if (getHeight() <= 0) {
            return;
        }
        backgroundRects.clear();
        bubbleRects.clear();
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                boolean expand = isEvenIndex(i);
                computeBubbleRects(texts.get(i), expand);
            }
        }
    }

    public final void computeBubbleRects(TextBean bean,
                                         boolean isExpand) {
        float bh;
        final Bitmap bubble;
        if (!isExpand) {
            bh = NORMAL_PADDING;
            bubble = normalBubble;
        } else {
            bh = SELECTED_OFFSET;
            bubble = selectedBubble;
        }
        float x = startOffset;
        // For example, with startOffset 300, a TYPE of 50 and startTime 4, begin is 300 + 200 =
        // 500.
        float begin = x + bean.getStartTime() * TextBean.TYPE;
        float end = x + bean.getEndTime() * TextBean.TYPE;
        float h = getHeight();
        // 背景序列矩形框
        RectF r = new RectF(begin, h - bh, end, h);
        backgroundRects.add(r);
        // 气泡图片序列矩形框
        float l = begin - bubble.getWidth() / 2;
        float tt = h - bh - bubble.getHeight();
        float bt = tt + bubble.getHeight();
        float rt = l + bubble.getWidth();
        RectF bubbleRect = new RectF(l, tt, rt, bt);
        bubbleRects.add(bubbleRect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts != null) {
            // Rebuilds the rects when the counts differ, such as after layoutBubbles returned
            // early at zero height or the list changed size.
            if (texts.size() != bubbleRects.size()) {
                layoutBubbles();
            }
            for (int i = 0; i < texts.size(); i++) {
                boolean expand = isEvenIndex(i);
                drawBubble(i, canvas, expand);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        startOffset = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The offset is added on both sides of the duration. For example, a width of 400 and a
        // durationWidth of 1000 measure 1800.
        int w = startOffset * 2 + durationWidth;
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bars are anchored to the view's bottom, so a height change needs new rects.
        layoutBubbles();
    }


    /**
     * Sets the text items to draw; each needs its start and end time.
     */
    public void setData(List<TextBean> beans) {
        this.texts = beans;
        // Lays out at once and redraws. If the height is still 0, onDraw rebuilds the rects later.
        layoutBubbles();
        invalidate();
    }

    public void setVideoDuration(long duration) {
        // The seconds value is scaled by TextBean.TYPE, the same pixels-per-time factor used for
        // the bar positions. requestLayout then re-measures the width.
        this.durationWidth = (int) (TimeFormatter.toSeconds(duration, 6)
                * TextBean.TYPE);
        requestLayout();
    }
}
