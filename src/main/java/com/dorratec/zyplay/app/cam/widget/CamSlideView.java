/*
 * Draws a horizontal slider with a rounded label above the thumb that shows the current value in
 * the min to max range. Progress is kept as a 0 to 1 fraction. The track runs from halfHintWidth
 * to viewWidth-halfHintWidth so the label never spills past the edges. A press within reach of the
 * thumb starts a drag, and each move turns X into a two-decimal progress and notifies both
 * listeners. Up or cancel notifies the end of the slide.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CamSlideView extends View {
  public Paint trackPaint;
  public Paint fillPaint;
  public Paint ringPaint;
  public Paint hintPaint;

  public int viewWidth;
  public int viewHeight;

  /**
   * Recomputed in every onDraw, so the thumb hit test uses the last drawn position.
   */
  public float thumbX;

  public float hintTextY;

  /**
   * 提示框宽度，单位px
   */
  public int hintWidth;
  public int hintHeight;
  /**
   * 圆点半径，单位px
   */
  public int knobRadius;
  public int knobInnerRadius;
  /**
   * Half the label width, used as the inset at both ends of the track.
   */
  public float halfHintWidth;
  public int cornerRadius;


  /**
   * Set on down only when the press hits the thumb. It gates all moves in that gesture.
   */
  public boolean dragging;

  public int minValue;
  public int maxValue;

  /**
   * 进度比,0-1
   */
  public float progress = 0.5f;

  /**
   * Gets the raw progress fraction on each drag move and the end of the slide.
   */
  public OnSlideChangeListener slideChangeListener;

  public void setOnSlideChangeListener(OnSlideChangeListener listener) {
    slideChangeListener = listener;
  }

  /**
   * Gets the value mapped into the min to max range on each move, plus the start and end of a
   * drag.
   */
  public OnSlideProgressChangeListener slideProgressChangeListener;

  public void setOnSlideProgressChangeListener(OnSlideProgressChangeListener listener) {
    slideProgressChangeListener = listener;
  }


  public CamSlideView(Context context) {
    this(context, null);
  }

  public CamSlideView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CamSlideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initSizes();
  }

  /**
   * Clamps X to the track, turns it into a fraction of the track length and rounds to two
   * decimals. For example, viewWidth 440 and hintWidth 80 give a track from 40 to 400, and X 260
   * gives 220/360 = 0.611, which becomes 0.61.
   */
  public final float xToProgress(float x) {
    if (x < halfHintWidth) {
      x = halfHintWidth;
    }

    if (x > viewWidth - halfHintWidth) {
      x = viewWidth - halfHintWidth;
    }

    int seekWidth = viewWidth - hintWidth;
    float p = (x - halfHintWidth) / seekWidth;
    // The symbols below force '.' and ASCII zero, so Float.valueOf can parse the formatted text in
    // any locale.
    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    symbols.setZeroDigit('0');
    decimalFormat.setDecimalFormatSymbols(symbols);
    return Float.valueOf(decimalFormat.format(p));
  }

  /**
   * Truncates toward zero. For example, a range of 0 to 100 with progress 0.617 shows 61.
   */
  private String getProgressHint() {
    int p = (int) ((maxValue - minValue) * progress) + minValue;
    return String.valueOf(p);
  }

  /**
   * Takes the spec size only in EXACTLY mode. In AT_MOST and UNSPECIFIED it uses the default, even
   * if that exceeds the limit.
   */
  public final int measureDimension(int measureSpec, int defaultSize) {
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode == MeasureSpec.EXACTLY) {
      return specSize;
    } else {
      return defaultSize;
    }
  }

  public final void initSizes() {
    hintWidth = DensityUtil.dp2px(40f);
    hintHeight = DensityUtil.dp2px(24f);
    knobRadius = DensityUtil.dp2px(7f);
    knobInnerRadius = DensityUtil.dp2px(6f);
    halfHintWidth = hintWidth >> 1;
    cornerRadius = DensityUtil.dp2px(4f);

    minValue = 0;
    maxValue = 100;

    initPaints();
  }

  public final void initPaints() {
    trackPaint = new Paint();
    trackPaint.setAntiAlias(true);
    trackPaint.setStrokeJoin(Paint.Join.ROUND);
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    trackPaint.setColor(0xffb0b0b0);
    trackPaint.setStyle(Paint.Style.FILL);
    trackPaint.setStrokeWidth(DensityUtil.dp2px(2f));

    ringPaint = new Paint();
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(DensityUtil.dp2px(2f));
    ringPaint.setColor(0xFFFFFFFF);
    ringPaint.setAntiAlias(true);

    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(0xff111111);

    hintPaint = new Paint();
    hintPaint.setColor(Color.WHITE);
    hintPaint.setStyle(Paint.Style.FILL);
    hintPaint.setTextAlign(Paint.Align.CENTER);
    hintPaint.setAntiAlias(true);
    hintPaint.setTextSize(DensityUtil.sp2px(12f));
    Paint.FontMetrics fontMetrics = hintPaint.getFontMetrics();
    float top = fontMetrics.top;
    float bottom = fontMetrics.bottom;
    // Baseline that centres the text vertically in the label: half the label height, minus the
    // midpoint of the font's top and bottom.
    hintTextY = (hintHeight >> 1) - top / 2 - bottom / 2;
  }

  /**
   * Only X is tested, with a 50px margin beyond the knob, so any height within the view counts.
   */
  public final boolean isTouchOnThumb(float x, float y) {
    return x > thumbX - knobRadius - 50
        && x < thumbX + knobInnerRadius + 50;
  }

  /**
   * Rejects empty or inverted ranges, which keeps the max minus min divisors and multipliers
   * positive.
   */
  public void setRange(int min, int max) {
    if (min >= max) {
      return;
    }
    maxValue = max;
    minValue = min;
  }

  public float getProgress() {
    return progress;
  }

  public int getProgressValue() {
    return minValue + (int) (progress * (maxValue - minValue));
  }

  public void setProgress(float progress) {
    this.progress = progress;
    invalidate();
  }

  public void setProgressValue(int value) {
    // Inverse of getProgressValue. A value outside the range gives a progress outside 0 to 1,
    // since nothing clamps it.
    this.progress = ((float) (value - minValue)) / (maxValue - minValue);
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Maps progress onto the track. For example, 0.5 on a 440-wide view with an 80-wide label
    // gives 0.5*360+40 = 220.
    thumbX = progress * (viewWidth - hintWidth) + halfHintWidth;

    canvas.drawRoundRect(thumbX - halfHintWidth, 0, thumbX + halfHintWidth, hintHeight, cornerRadius, cornerRadius, fillPaint);
    canvas.drawText(getProgressHint(), thumbX, hintTextY, hintPaint);

    // Places the track below the label, with a corner-radius gap plus the knob radius.
    float trackY = hintHeight + cornerRadius + knobRadius;
    canvas.drawLine(halfHintWidth, trackY, viewWidth - halfHintWidth, trackY, trackPaint);

    canvas.drawCircle(thumbX, trackY, knobRadius - DensityUtil.dp2px(1f), ringPaint);
    canvas.drawCircle(thumbX, trackY, knobInnerRadius, fillPaint);

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Stores the measured size in fields, because onDraw and xToProgress work from them rather
    // than from getWidth.
    viewWidth = measureDimension(widthMeasureSpec, DensityUtil.dp2px(220f));
    viewHeight = measureDimension(heightMeasureSpec, DensityUtil.dp2px(44f));

    setMeasuredDimension(viewWidth, viewHeight);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float touchX = event.getX();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        dragging = isTouchOnThumb(event.getX(), event.getY());
        if (dragging && slideProgressChangeListener != null) {
          slideProgressChangeListener.onDragStart();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          // Progress is rounded by xToProgress, but onValueChanged below gets the unrounded scaled
          // float, not the truncated label value.
          progress = xToProgress(touchX);
          if (slideChangeListener != null) {
            slideChangeListener.onProgressChanged(progress);
          }
          if (slideProgressChangeListener != null
              ) {
            slideProgressChangeListener.onValueChanged(progress * (maxValue - minValue) + minValue);
          }
          invalidate();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // The end callbacks fire on every up or cancel, even when the press missed the thumb and
        // no drag took place.
        dragging = false;
        if (slideChangeListener != null) {
          slideChangeListener.onSlideEnd();
        }
        if (slideProgressChangeListener != null) {
          slideProgressChangeListener.onDragEnd();
        }
        break;
    }
    return true;
  }

  public interface OnSlideChangeListener {
    void onProgressChanged(float progress);

    void onSlideStart();

    void onSlideEnd();
  }

  public interface OnSlideProgressChangeListener {
    void onValueChanged(float v);

    void onDragStart();

    void onDragEnd();
  }
}
