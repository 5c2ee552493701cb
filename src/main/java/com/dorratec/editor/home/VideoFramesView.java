/*
 * Shows a video's frame thumbnails as a horizontal list, clipped to a shape with separately
 * rounded corners, and draws the video's duration as text over them. setUp attaches a horizontal
 * layout manager and a FrameAdapter; setVideo later swaps in the video's full bitmap list. Each
 * size change rebuilds the clip path before notifying an optional listener. Every draw clips to
 * that path, draws the children and then the label.
 */
package com.dorratec.editor.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;

import java.util.List;

import app.util.TimeFormatter;
import editor.template.EditorConstants;
import listener.SizeChangedListener;
import app.editor.timeline.FrameAdapter;
import video.VideoBitmap;
import app.editor.VideoFrame;

public class VideoFramesView extends RecyclerView {

  public static final int WHITE_COLOR = 0xFFFFFFFF;
  public static final int DEFAULT_PADDING = EditorConstants.MEDIUM_PADDING;
  public static final int TEXT_SIZE = DensityUtil.dp2px(12.0F);
  public static final int PADDING = DensityUtil.dip2px(2.0F);
  /**
   * Horizontal offset of the label, and the distance of its baseline from the bottom edge, in
   * pixels.
   */
  public int textX, textBottomMargin;

  /**
   * Per-corner radii used by buildClipPath; all of them start at DEFAULT_PADDING.
   */
  public int radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;

  public Path clipPath;
  public LinearLayoutManager layoutManager;
  public FrameAdapter adapter;
  public Paint textPaint;
  public List<VideoBitmap> frames;
  public VideoFrame videoFrames;
  public SizeChangedListener sizeChangedListener;

  public VideoFramesView(@NonNull Context context) {
    super(context);
    textX = textBottomMargin = radiusTopLeft = radiusTopRight = radiusBottomRight =
        radiusBottomLeft = DEFAULT_PADDING;
    setUp(context);
  }

  public VideoFramesView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    textX = textBottomMargin = radiusTopLeft = radiusTopRight = radiusBottomRight =
        radiusBottomLeft = DEFAULT_PADDING;
    setUp(context);
  }

  public VideoFramesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    textX = textBottomMargin = radiusTopLeft = radiusTopRight = radiusBottomRight =
        radiusBottomLeft = DEFAULT_PADDING;
    setUp(context);
  }

  private void initPaint() {
    textPaint = new Paint();
    textPaint.setColor(WHITE_COLOR);
    textPaint.setTextSize(TEXT_SIZE);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // clipPath is created in onSizeChanged, so it exists once the view has been sized. Clipping
    // before super also keeps the label inside the rounded shape.
    canvas.clipPath(clipPath);
    super.dispatchDraw(canvas);
    drawLabel(canvas);
  }

  public final void drawLabel(Canvas canvas) {
    // The duration is formatted by TimeFormatter with argument 1 and suffixed with "s".
    // videoFrames must be set through setVideo before the first draw.
    String label = TimeFormatter.format(videoFrames.getDuration(), 1) + "s";
    canvas.drawText(label, textX, getHeight() - textBottomMargin, textPaint);
  }

  public void setUp(Context context) {
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    setLayoutManager(layoutManager);
    adapter = new FrameAdapter(frames);
    setAdapter(adapter);
    initPaint();
  }

  // 四角各自圆角的裁剪路径
  public void buildClipPath() {
    // The shape is inset by PADDING on the left and right but uses the full height.
    int left = PADDING, right = getWidth() - PADDING, top = 0, bottom = getHeight();
    clipPath = new Path();
    // Each corner is a quarter arc in a square twice its radius, traced clockwise: top-left sweeps
    // from -180 to -90 degrees, top-right from -90 to 0, bottom-right from 0 to 90, and
    // bottom-left from 90 to 180.
    clipPath.moveTo(left, radiusTopLeft);
    clipPath
        .arcTo(new RectF(left, top, left + radiusTopLeft * 2, top + radiusTopLeft * 2), -180, 90);
    clipPath.lineTo(right - radiusTopRight, top);
    clipPath.arcTo(new RectF(right - radiusTopRight * 2, top, right, top + radiusTopRight * 2), -90,
        90);
    clipPath.lineTo(right, bottom - radiusBottomRight);
    clipPath.arcTo(
        new RectF(right - radiusBottomRight * 2, bottom - radiusBottomRight * 2, right, bottom), 0,
        90);
    clipPath.lineTo(left + radiusBottomLeft, bottom);
    clipPath.arcTo(
        new RectF(left, bottom - radiusBottomLeft * 2, left + radiusBottomLeft * 2, bottom), 90,
        90);
    clipPath.close();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The path is rebuilt here because it is computed from getWidth() and getHeight(), which
    // change with the size.
    buildClipPath();
    if (sizeChangedListener != null) {
      sizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
    }
  }

  public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
    this.sizeChangedListener = sizeChangedListener;
  }

  public void setVideo(VideoFrame fragment) {
    videoFrames = fragment;
    frames = videoFrames.getVideoBitmapListTotal();
    if (adapter != null) {
      // setNewInstance hands the new list to the adapter, and the full redraw shows the new
      // video's thumbnails.
      adapter.setNewInstance(frames);
      adapter.notifyDataSetChanged();
    }
  }
}
