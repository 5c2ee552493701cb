/*
 * Draws one label as a bar whose width comes from the label's period and whose height depends on
 * selection. Unselected, it is a thin flat strip; selected, it grows to a tall rounded bubble with
 * a white outline and the label text. setTextBean and setSelected both request a new layout,
 * onMeasure picks the size from those two inputs, and onSizeChanged forwards each resulting size
 * change to an optional listener.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

import listener.SizeChangedListener;
import app.editor.TextBean;

/**
 * 气泡
 */
public class TextBubbleView extends View {

  public static final int BUBBLE_COLOR = 0xFFF5A623;
  public static final int WHITE_COLOR = 0xFFFFFFFF;
  public static final int TEXT_COLOR = WHITE_COLOR;
  /**
   * These sizes are converted from dp to pixels once, when the class is initialised.
   */
  public static final int TEXT_SIZE = DensityUtil.dp2px(12.0F);
  public static final int CORNER_RADIUS = DensityUtil.dp2px(4.0F);
  public static final int COLLAPSED_HEIGHT = DensityUtil.dip2px(2.0F);
  public static final int EXPANDED_HEIGHT = DensityUtil.dip2px(34.0F);

  public int textWidth;
  public Paint fillPaint;
  public Paint strokePaint;
  public TextBean textBean;
  public Paint textPaint;
  public float textBaseline;
  public SizeChangedListener sizeChangedListener;

  public TextBubbleView(Context context) {
    super(context);
    initPaints();
  }

  public TextBubbleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public TextBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  public final void setUp(Context context) {
    initPaints();
  }

  public final void initPaints() {
    fillPaint = new Paint();
    fillPaint.setColor(BUBBLE_COLOR);
    fillPaint.setStyle(Paint.Style.FILL);

    strokePaint = new Paint();
    strokePaint.setColor(WHITE_COLOR);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(DensityUtil.dp2px(2.0F));
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setAntiAlias(true);

    textPaint = new Paint();
    textPaint.setColor(TEXT_COLOR);
    textPaint.setTextSize(TEXT_SIZE);
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // Ascent is negative, so negating it gives the distance from the baseline up to the top of the
    // text.
    textBaseline = -fontMetrics.ascent;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (textBean == null) {
      return;
    }

    float radius = isSelected() ? CORNER_RADIUS : 0;
    // The fill starts after the left padding but runs to the full width, so the right padding
    // stays inside the bar.
    RectF rect = new RectF(getPaddingLeft(), 0, getWidth(), getHeight());
    canvas.drawRoundRect(rect, radius, radius, fillPaint);

    if (isSelected()) {
      canvas.drawRoundRect(rect, radius, radius, strokePaint);
    }

    if (isSelected()) {
      String text = textBean.getLabelContent();
      canvas.save();
      canvas.clipRect(rect);
      // The baseline is the rect's vertical centre pushed down by half the ascent. For a 100 px
      // tall rect at top 0 with an ascent of 30 px, y = 50 + 15 = 65. The text starts 10 px right
      // of the bar's left edge.
      canvas.drawText(text, rect.left + 10, rect.height() / 2 + rect.top + textBaseline / 2, textPaint);
      canvas.restore();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Selection changes only the height; the width is always textWidth plus both paddings.
    int height = !isSelected() ? COLLAPSED_HEIGHT : EXPANDED_HEIGHT;
    int width = textWidth + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(width, height);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (sizeChangedListener != null) {
      sizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
    }
  }

  public void setOnSizeChangedListener(SizeChangedListener listener) {
    this.sizeChangedListener = listener;
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    // Height depends on the selected state, so a new measure pass is needed.
    requestLayout();
  }

  public void setTextBean(TextBean textBean) {
    this.textBean = textBean;
    // Width in pixels is the period multiplied by TextBean.TYPE, with the int cast dropping any
    // fraction.
    textWidth = (int) (textBean.getPeriod() * TextBean.TYPE);
    requestLayout();
  }
}
