/*
 * Shows a small thumbnail of the video frame with a red box marking the zoomed-in region, and lets
 * the user drag that box. The view measures baseWidth+10 by baseHeight+10, so the box area is
 * inset 5px on each side, and baseHeight follows the image aspect set by setImageSize. The box is
 * baseWidth/zoomScale wide and baseHeight/zoomScale high. Positions from setScaleParams or the
 * setters are mapped into thumbnail pixels. While dragging, the box is kept inside the inset area,
 * and its rectangle, scaled back to image pixels, is sent to the listener.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleParams;
import com.dorratec.zyplay.R;

public class CamScaleView extends View {
  public int imageWidth;
  public int imageHeight;
  public Paint bgPaint;
  public Paint borderPaint;
  /**
   * Reused on each draw to hold the box rectangle.
   */
  public RectF frameRect;
  /**
   * Whole thumbnail background, including the 5px border on every side.
   */
  public RectF boundsRect;
  public int frameWidth;
  public int frameHeight;

  /**
   * Size of the image area in view pixels, excluding the 5px inset. baseHeight is recomputed from
   * the image aspect.
   */
  public int baseWidth;
  public int baseHeight;

  /**
   * Box position in view pixels, including the 5px inset.
   */
  public float frameLeft;
  public float frameTop;
  public float cornerRadius;
  /**
   * Divisor that gives the box size from the base size. For example, a value of 2 makes the box
   * half the base size on each axis.
   */
  public int zoomScale;

  public float lastTouchX;
  public float lastTouchY;
  public boolean dragging;

  public OnViewLocationChangeListener locationChangeListener;

  public CamScaleView(Context context) {
    this(context, null);
  }

  public CamScaleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CamScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public final void init() {
    initPaints();
    initDefaults();
  }

  public final void initDefaults() {
    cornerRadius = DensityUtil.dp2px(4f);
    zoomScale = 2;

    baseWidth = DensityUtil.dp2px(140f);
    baseHeight = DensityUtil.dp2px(90f);

    updateFrame();
  }

  public final void initPaints() {
    getShowVideoSize();

    bgPaint = new Paint();
    bgPaint.setStyle(Paint.Style.FILL);
    bgPaint.setAntiAlias(true);
    bgPaint.setColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_60, null));

    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(0xffe22222);
    borderPaint.setStrokeWidth(DensityUtil.dp2px(1.5f));

    frameRect = new RectF();
  }

  public final void updateFrame() {
    // Rebuilds the box centred in the view. For example, with baseWidth 280, baseHeight 180 and
    // zoomScale 2, the box is 140 by 90, frameLeft is (290-140)>>1 = 75 and frameTop is
    // (190-90)>>1 = 50.
    boundsRect = new RectF(0, 0, baseWidth + 10, baseHeight + 10);

    this.frameWidth = baseWidth / zoomScale;
    this.frameHeight = baseHeight / zoomScale;
    this.frameLeft = (baseWidth + 10 - frameWidth) >> 1;
    this.frameTop = (baseHeight + 10 - frameHeight) >> 1;
  }

  /**
   * Strict comparisons, so a touch exactly on the box border does not start a drag.
   */
  public final boolean isPointInFrame(float x, float y) {
    return x > frameLeft
        && x < frameLeft + frameWidth
        && y > frameTop
        && y < frameTop + frameHeight;
  }

  /**
   * Resizes the box by a factor and shifts its corner by half the size change, so the centre stays
   * put. For example, going from width 140 to scale 0.5 moves frameLeft right by 140*0.5/2 = 35
   * and sets the width to 70.
   */
  public final void scaleFrame(float scale) {
    float offsetScale = 1 - scale;
    int lastWidth = frameWidth;
    int lastHeight = frameHeight;
    frameLeft += lastWidth * offsetScale / 2f;
    frameTop += lastHeight * offsetScale / 2f;
    frameWidth = (int) (lastWidth * scale);
    frameHeight = (int) (lastHeight * scale);
  }

  /**
   * Position is a fraction of the base size. 0 puts the box at the inset edge, and 0.5 puts its
   * left edge at mid-width.
   */
  public void setNormalizedPosition(float normalizedPositionX, float normalizedPositionY) {
    if (imageWidth == 0 || imageHeight == 0) {
      return;
    }
    frameLeft = 5 + normalizedPositionX * baseWidth;
    frameTop = 5 + normalizedPositionY * baseHeight;
    invalidate();
  }

  /**
   * 实际坐标
   */
  public void setPositionByImagePixel(int x, int y) {
    if (imageWidth == 0 || imageHeight == 0) {
      return;
    }

    // Converts image pixels to view pixels. For example, x 480 on a 1920-wide image with baseWidth
    // 280 gives 5 + 280/1920*480 = 75.
    frameLeft = 5 + ((float) baseWidth / imageWidth * x);
    frameTop = 5 + ((float) baseHeight / imageHeight * y);
    invalidate();
  }


  public void setImageSize(int width, int height) {
    // Only the -1, -1 pair is ignored. A zero width still reaches the division below.
    if (width == -1 && height == -1) {
      return;
    }
    imageWidth = width;
    imageHeight = height;

    // Keeps the thumbnail at the image aspect. For example, 1920x1080 with baseWidth 280 gives
    // baseHeight (int) 157.5 = 157. updateFrame then re-centres the box and resets its size from
    // the current zoomScale.
    baseHeight = (int) (baseWidth * (height / (float) width));
    updateFrame();
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, bgPaint);

    frameRect.set(frameLeft, frameTop, frameLeft + frameWidth, frameTop + frameHeight);
    canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, borderPaint);
  }

  /**
   * Ignores the parent's constraints and always asks for the base size plus the 10px border.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(baseWidth + 10, baseHeight + 10);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A down outside the box still records the touch point but leaves dragging off, so the
        // later moves are ignored.
        if (isPointInFrame(event.getX(), event.getY())) {
          dragging = true;
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          float newX = event.getX();
          float newY = event.getY();

          frameLeft = frameLeft + newX - lastTouchX;
          frameTop = frameTop + newY - lastTouchY;

          // Clamps the box to the inset area: the left edge may range from 5 to
          // baseWidth-frameWidth+5, and likewise for the top.
          if (frameLeft < 5) {
            frameLeft = 5;
          }

          if (frameTop < 5) {
            frameTop = 5;
          }

          if (frameLeft > baseWidth - frameWidth + 5) {
            frameLeft = baseWidth - frameWidth + 5;
          }

          if (frameTop > baseHeight - frameHeight + 5) {
            frameTop = baseHeight - frameHeight + 5;
          }

          lastTouchX = newX;
          lastTouchY = newY;
          // The listener hears of changes only during a drag, not from the setters.
          getShowVideoSize();
        }
        break;
      case MotionEvent.ACTION_UP:
        dragging = false;
        break;
    }
    // Redraws on every event, including down and up.
    invalidate();
    return true;
  }

  /**
   * Removes the 5px inset, then scales the box edges by image/base per axis. For example,
   * frameLeft 75 gives left 70, and with 1920/280 that becomes 480 image pixels. Does nothing
   * until an image size is known.
   */
  private void getShowVideoSize() {
    if (imageWidth == 0 || imageHeight == 0) {
      return;
    }
    float left = frameLeft - 5;
    float right = left + frameWidth;
    float top = frameTop - 5;
    float bottom = top + frameHeight;

    float xscale = (float) imageWidth / (float) baseWidth;
    float yscale = (float) imageHeight / (float) baseHeight;
    float finalLeft = left * xscale;
    float finalRight = right * xscale;
    float finalTop = top * yscale;
    float finalBottom = bottom * yscale;
    if (locationChangeListener != null) {
      locationChangeListener.onLocationChanged(finalLeft, finalTop, finalRight, finalBottom);
    }
  }

  public void setOnViewLocationChangeListener(OnViewLocationChangeListener listener) {
    locationChangeListener = listener;
  }

  public interface OnViewLocationChangeListener {
    void onLocationChanged(float left, float top, float right, float bottom);
  }

  /**
   * The rect is read as fractions of the image. It is turned into pixels here and then into view
   * pixels by setPositionByImagePixel. The scale code becomes the new zoomScale. Nothing changes
   * before setImageSize.
   */
  public void setScaleParams(PictureScaleParams params) {
    PictureScale pictureScale = params.getPictureScale();
    RectF bounds = params.getRect();

    if (imageHeight != 0 && imageWidth != 0) {
      setZoomScale(pictureScale.getCode());
      setPositionByImagePixel((int) (bounds.left * imageWidth), (int) (bounds.top * imageHeight));
    }
  }

  public void setZoomScale(int zoomScale) {
    // Passes old over new zoom to scaleFrame. For example, going from 2 to 4 halves the box around
    // its centre.
    scaleFrame((float) this.zoomScale / zoomScale);
    this.zoomScale = zoomScale;
    invalidate();
  }
}
