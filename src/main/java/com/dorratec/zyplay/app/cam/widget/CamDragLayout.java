/*
 * Lets the user press and hold the first child for one second, then drag it around inside this
 * layout's padded area. A press counts only if it lands on the child's current position. A posted
 * runnable turns on dragging unless the finger has first moved more than the slop or been lifted.
 * Once dragging is on, onInterceptTouchEvent claims the MOVE events, and onTouchEvent moves the
 * child through moveChildBy by the finger's delta since the last event. Up or cancel clears the
 * drag state in either handler.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.muxer.UiUtils;

public class CamDragLayout extends FrameLayout {
  /**
   * Delay in milliseconds before a still, held press on the child starts a drag.
   */
  public static final long LONG_PRESS_DELAY = 1000L;
  /**
   * Pixel distance on either axis that a press may drift before it stops counting as a long press.
   */
  public static final int TOUCH_SLOP = 20;
  /**
   * Set on up or cancel so that a long-press runnable still queued at that moment does nothing.
   */
  public boolean touchEnded;
  public boolean dragging;
  public boolean moved;

  /**
   * Posted on each down over the child, and removed on slop, up or cancel, so at most one pending
   * check matters per gesture.
   */
  public Runnable longPressRunnable;

  /**
   * Last touch point: the down position while waiting for the long press, then updated on each
   * drag step so deltas stay incremental.
   */
  public int downX;
  public int downY;


  public CamDragLayout(Context context) {
    this(context, null);
  }

  public CamDragLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CamDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLongPress();
  }

  @Nullable
  private View getChild() {
    return getChildAt(0);
  }

  public final void initLongPress() {
    longPressRunnable = () -> {
      // Both flags are read here because the runnable can still fire after a gesture has broken
      // the long-press conditions.
      if (!moved && !touchEnded) {
        dragging = true;
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
      }
    };
  }

  /**
   * Hit test against the child's laid-out rectangle shifted by its translation, so it follows the
   * child after it has been dragged.
   */
  public final boolean isTouchOnChild(float x, float y) {
    View child = getChild();
    if (child != null) {
      RectF rectF = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
      rectF.offset(child.getTranslationX(), child.getTranslationY());
      return rectF.contains(x, y);
    }
    return false;
  }

  public void moveChildBy(float dx, float dy) {
    View child = getChild();
    if (child != null) {
      translateViewWithinBounds(child.getTranslationX() + dx, child.getTranslationY() + dy, child);
    }
  }

  /**
   * Translating to 0,0 returns the child to its laid-out place, provided that place lies within
   * the padded area.
   */
  public void resetChildPosition() {
    translateViewWithinBounds(0, 0, getChild());
  }

  /**
   * Despite the parameter names, dx and dy are absolute translations, not deltas. Each axis is
   * tested on its own, so a move that would push the child past the left or right edge keeps the
   * old X but can still apply the new Y. For example, with the child 10px from the right edge, a
   * target that shifts it 15px right is dropped on X only.
   */
  public final void translateViewWithinBounds(float dx, float dy, View view) {
    if (view != null) {
      // Bounds are this layout's content area inside its padding, in the same coordinates as the
      // child's left, top, right and bottom.
      RectF parent = new RectF(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
      RectF child = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      child.offset(dx, dy);

      if (parent.contains(child.left, parent.top, child.right, parent.bottom)) {
        view.setTranslationX(dx);
      }

      if (parent.contains(parent.left, child.top, parent.right, child.bottom)) {
        view.setTranslationY(dy);
      }
    }
  }

  /**
   * Watches the gesture without taking it until the long press fires. From then on it returns true
   * so the rest of the stream goes to onTouchEvent.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    int x = (int) ev.getX();
    int y = (int) ev.getY();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (isTouchOnChild(x, y)) {
          downX = x;
          downY = y;
          touchEnded = false;
          moved = false;
          // Armed only for presses on the child, so presses elsewhere never start a drag.
          postDelayed(longPressRunnable, LONG_PRESS_DELAY);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          return true;
        }
        // Checked only until the first crossing of the slop. After that the long press is
        // cancelled for the rest of the gesture.
        if (!moved && (Math.abs(downX - x) > TOUCH_SLOP || Math.abs(downY - y) > TOUCH_SLOP)) {
          moved = true;
          removeCallbacks(longPressRunnable);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touchEnded = true;
        dragging = false;
        removeCallbacks(longPressRunnable);
        // Called with minus 500 milliseconds at the end of every gesture seen here.
        UiUtils.delayClickTimer(-500L);
        break;
    }
    return dragging || super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touchEnded = true;
        dragging = false;
        removeCallbacks(longPressRunnable);
        break;
      case MotionEvent.ACTION_MOVE:
        // Moves by the offset since the previous event, then stores the current point, so each
        // step applies only the new movement.
        if (dragging) {
          moveChildBy(event.getX() - downX, event.getY() - downY);
          downX = (int) event.getX();
          downY = (int) event.getY();
        }
        break;
    }
    // Consumes every event, so a gesture that reaches this layout stays with it.
    return true;
  }
}
