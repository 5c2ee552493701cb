/*
 * Draws a trim selection over a frame strip and lets the user drag either end of it. The selection
 * is an opaque rounded frame with a transparent window, grip lines at both handles, and the
 * selected length as text. Handle centers leftX and rightX are kept in step with leftTime and
 * rightTime, which count 1,000,000 per second, through pixelsPerSecond. setHandPostion must run
 * first, because it supplies the VideoFrame that the move methods write start and end times back
 * to. On ACTION_DOWN, hitTest picks a handle; each ACTION_MOVE then goes through dispatchMove to
 * moveLeftHandle or moveRightHandle, which report to the FrameDragListener before a redraw.
 */
package com.dorratec.editor.choosen.next.thumb;

import com.dorratec.editor.home.VideoManagerModel;
import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;

import editor.frame.FrameDragListener;

import app.util.TimeFormatter;

import editor.template.EditorConstants;

import app.editor.VideoFrame;

import app.muxer.Logger;

public class DragView extends View {

    public static final String TAG = "DragView";

    public static final int CORNER_RADIUS = EditorConstants.MEDIUM_PADDING;
    public static final int FULL_CORNER_RADIUS = CORNER_RADIUS * 2;
    /**
     * Distinct ids stored in touchedPart to record which handle, if any, the current gesture
     * grabbed.
     */
    public static final int HANDLE_LEFT = 22, HANDLE_RIGHT = 24, NO_HANDLE = 25;

    public final int defaultOutColor = Color.WHITE;
    public final int gripColor = 0xFF939393;

    public final float defaultHeight = DensityUtil.dp2px(64);
    public final int handleWidth = DensityUtil.dp2px(22);
    public int strokeWidth = DensityUtil.dp2px(1);

    public int textSize = DensityUtil.sp2px(12);
    public int inset = 5; // inset of the inner selection from the outer frame, in px
    /**
     * Horizontal centers of the two handles in view pixels; these starting values hold only until
     * setHandPostion replaces them.
     */
    public float leftX = 100;
    public float rightX = 500;
    public float viewHeight = defaultHeight;
    public int outColor = Color.WHITE;
    public Paint outPaint;
    public Paint textPaint;
    public Paint maskPaint;
    public Paint gripPaint;

    /**
     * One of HANDLE_LEFT, HANDLE_RIGHT or NO_HANDLE, chosen on ACTION_DOWN and kept until an
     * ACTION_UP that arrives while the model is not seeking.
     */
    public int touchedPart;
    /**
     * Raw screen X of the previous event, so each move delta stays correct even if the view itself
     * shifts on screen.
     */
    public float lastTouchX;
    public FrameDragListener changeListener;


    public long leftTime = 0;//left start time
    public long rightTime = 0;//right end time
    public long totalDuration = 0;//max duration time
    /**
     * Pixel distance between handle centers for exactly one second of selection: one second of
     * pixels plus handleWidth minus both insets, the same offset the move methods add when turning
     * a duration into rightX - leftX.
     */
    public int minHandleGap;
    public float scrollStep = 20;//scroll step at the screen edge
    public int pixelsPerSecond = EditorConstants.TRACK_HEIGHT;// pixels per 1000 ms

    public VideoManagerModel homeModel;
    /**
     * Set by setHandPostion; the move methods dereference it, so no drag may be dispatched before
     * that call.
     */
    public VideoFrame frames;


    public DragView(Context context) {
        super(context);
        minHandleGap = pixelsPerSecond + handleWidth - 2 * inset;
        // The context must be a FragmentActivity, since initHomeModel casts it.
        initHomeModel(context);
        initPaints();
    }

    public DragView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minHandleGap = pixelsPerSecond + handleWidth - 2 * inset;
        initHomeModel(context);
        // Attributes are read before initPaints so that outPaint picks up the styled outColor; the
        // one-argument constructor skips this and keeps white and the 64dp default height.
        readAttributes(attrs);
        initPaints();
    }

    public void dispatchMove(MotionEvent event, int action) {
        if (action == MotionEvent.ACTION_MOVE) {
            // Both coordinates are truncated to int before subtracting, so the delta is whole
            // pixels; a gesture that grabbed no handle moves nothing.
            int moveX = (int) event.getRawX() - (int) lastTouchX;
            if (touchedPart == HANDLE_LEFT) {
                moveLeftHandle(moveX);
            } else if (touchedPart == HANDLE_RIGHT) {
                moveRightHandle(moveX);
            }
        }
    }

    public final void drawSelection(Canvas canvas) {
        // The offscreen layer confines the XOR mask below to the frame just drawn, and restore at
        // the end composites the result onto the canvas.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), outPaint);

        // Draw outside (color)
        RectF left = new RectF(leftX - handleWidth / 2, 0, rightX + handleWidth / 2, viewHeight);
        // The outer frame spans from half a handle left of leftX to half a handle right of rightX,
        // so each handle sits centered on its X.
        canvas.drawRoundRect(left, FULL_CORNER_RADIUS, FULL_CORNER_RADIUS, outPaint);
        // Draw inside selection (transparent)
        left = new RectF(leftX + handleWidth / 2 - 5, 5, rightX - handleWidth / 2 + 5,
                viewHeight - 5);
        // XOR where the mask overlaps the opaque frame leaves those pixels transparent, cutting
        // out the selection window 5 px inside the handles' inner edges.
        canvas.drawRoundRect(left, CORNER_RADIUS, CORNER_RADIUS, maskPaint);

        // Grip lines run from 7dp above to 7dp below the vertical middle of viewHeight.
        int saveRectCenterY = (int) ((0 + viewHeight) / 2);
        int saveRectHeight = DensityUtil.dp2px(7);

        // Draw grip (knob)
        canvas.drawLine(leftX - 5, saveRectCenterY - saveRectHeight, leftX - 5, saveRectCenterY + saveRectHeight,
                gripPaint);
        canvas.drawLine(leftX, saveRectCenterY - saveRectHeight, leftX, saveRectCenterY + saveRectHeight,
                gripPaint);
        canvas.drawLine(leftX + 5, saveRectCenterY - saveRectHeight, leftX + 5, saveRectCenterY + saveRectHeight,
                gripPaint);

        canvas.drawLine(rightX - 5, saveRectCenterY - saveRectHeight, rightX - 5, saveRectCenterY + saveRectHeight,
                gripPaint);
        canvas.drawLine(rightX, saveRectCenterY - saveRectHeight, rightX, saveRectCenterY + saveRectHeight,
                gripPaint);
        canvas.drawLine(rightX + 5, saveRectCenterY - saveRectHeight, rightX + 5, saveRectCenterY + saveRectHeight,
                gripPaint);

        drawTime(canvas);
        canvas.restore();
    }

    public final void drawTime(Canvas canvas) {
        String time = "s";
        // The label is the selected length rightTime - leftTime, formatted and suffixed with "s",
        // drawn 40 px right of the left handle center and 20 px above the bottom.
        String duration = TimeFormatter.format(rightTime - leftTime, 1) + time;
        canvas.drawText(duration, leftX + 40, viewHeight - 20, textPaint);
    }

    public int hitTest(float x, float y) {
        // The left handle is tested first, so when the handles are under 40 px apart, a touch
        // within 20 px of both grabs the left one; every other touch, at any y, yields NO_HANDLE.
        if (Math.abs(x - leftX) < 20) {
            return HANDLE_LEFT;
        } else if (Math.abs(x - rightX) < 20) {
            return HANDLE_RIGHT;
        } else if (y > EditorConstants.TRACK_HEIGHT) {
            return NO_HANDLE;
        }
        // inside
        return NO_HANDLE;
    }

    public final void initHomeModel(Context cxt) {
        // Takes the VideoManagerModel from the hosting activity; onTouchEvent reads its isSeeking
        // flag.
        homeModel = ViewModelLocator.get((FragmentActivity) cxt, VideoManagerModel.class);
    }

    public final void initPaints() {
        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outPaint.setColor(outColor);

        maskPaint = new Paint();
        // No color is set because only the XOR mode matters here: the rect drawn with this paint
        // exists to clear the frame underneath.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        gripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gripPaint.setColor(gripColor);
        gripPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gripPaint.setStrokeWidth(strokeWidth);


        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);


    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.DragView);
        outColor = array.getColor(R.styleable.DragView_drag_out_color, defaultOutColor);
        // The height comes from the layout attribute or falls back to 64dp, and sizes both the
        // frame and the grip center.
        viewHeight = array.getDimension(R.styleable.DragView_drag_height, defaultHeight);
        array.recycle();
    }


    // Moves the left handle by moveX pixels, scrolling when it reaches a screen edge
    public final void moveLeftHandle(float moveX) {
        // A drag of moveX pixels shifts the start by moveX / pixelsPerSecond seconds, e.g. with 60
        // pixels per second, 30 px adds 500,000; the time moves first and the branches below clamp
        // it and derive leftX.
        leftTime += ((moveX) / pixelsPerSecond) * 1000 * 1000;
        if (leftTime < 0) {
            // The start is clamped to 0, and leftX is placed so that rightX - leftX equals the
            // pixels of rightTime plus handleWidth minus both insets, the inverse of the geometry
            // setHandPostion sets up.
            leftX = rightX - (rightTime * pixelsPerSecond / 1000 / 1000) - handleWidth + 2 * inset;
            leftTime = 0;
            frames.setStartTime(leftTime);
        } else if ((rightTime - leftTime) <= 1000 * 1000) {
            leftTime = rightTime - 1000 * 1000;
            frames.setStartTime(leftTime);
            leftX = rightX - minHandleGap;
        } else {
            leftX += moveX;
            int screenWidth = Windows.getScreenSize(getContext()).getWidth();
            // Inside the band that keeps pixelsPerSecond + 40 px free at each screen edge, the
            // handle follows the finger and the listener gets the pixel delta with true.
            if (leftX > pixelsPerSecond + 40 && leftX < screenWidth - pixelsPerSecond - 40) {
                frames.setStartTime(leftTime);
                if (changeListener != null) {
                    changeListener.onDragEnd(frames, moveX, true);
                }
            } else if (leftX >= screenWidth - pixelsPerSecond - 40) {
                // At the right edge, the handle stays put and the start time scrolls forward by
                // scrollStep pixels' worth; rightX is re-derived from the shorter duration, so the
                // right handle slides toward the left one.
                leftX -= moveX;
                leftTime += (scrollStep / pixelsPerSecond * 1000 * 1000F);
                rightX = (rightTime - leftTime) * pixelsPerSecond / 1000 / 1000 + leftX + handleWidth - inset * 2;
                // If the scroll would leave less than one second, the start is pinned one second
                // before the end and the right handle set minHandleGap away; frames and the
                // listener are not updated in this case.
                if (rightX - leftX < minHandleGap) {
                    leftTime = rightTime - 1000 * 1000;
                    rightX = leftX + minHandleGap;
                } else {
                    frames.setStartTime(leftTime);
                    if (changeListener != null) {
                        changeListener.onDragEnd(frames, scrollStep, false);
                    }
                }
            } else if (leftX <= pixelsPerSecond + 40) {
                // The decrement is undone when it would make leftTime negative; positions and the
                // listener are updated only while it is still at or above 0.
                long prevLeftTime = leftTime;
                leftTime -= (scrollStep / pixelsPerSecond * 1000 * 1000F);
                if (leftTime >= 0) {
                    // The handle stays put while the start time scrolls back, and rightX grows
                    // with the longer duration.
                    leftX -= moveX;
                    rightX = leftX + (rightTime - leftTime) * pixelsPerSecond / 1000 / 1000 + handleWidth - inset * 2;
                    frames.setStartTime(leftTime);
                    if (changeListener != null) {
                        changeListener.onDragEnd(frames, -scrollStep, false);
                    }
                } else {
                    leftTime = prevLeftTime;
                }
            }
        }
    }

    // Moves the right handle by moveX pixels, scrolling when it reaches a screen edge
    public final void moveRightHandle(float moveX) {
        // Same pixel-to-time conversion as for the left handle, applied to the end time first and
        // clamped below.
        rightTime += (((moveX) / pixelsPerSecond) * 1000 * 1000);
        // Reaching or passing totalDuration pins the end to it and places rightX from leftX and
        // the full selected duration.
        if (rightTime >= totalDuration) {
            rightTime = totalDuration;
            frames.setEndTime(rightTime);
            rightX = leftX + (rightTime - leftTime) * pixelsPerSecond / 1000 / 1000 + handleWidth - 2 * inset;
        } else if ((rightTime - leftTime) <= 1000 * 1000) {
            rightTime = leftTime + 1000 * 1000;
            frames.setEndTime(rightTime);
            rightX = leftX + minHandleGap;
        } else {
            rightX += moveX;
            int screenWidth = Windows.getScreenSize(getContext()).getWidth();
            // Within the same edge band as the left handle, the right handle follows the finger
            // and onDragStart receives the pixel delta with true.
            if (rightX > pixelsPerSecond + 40 && rightX < screenWidth - pixelsPerSecond - 40) {
                frames.setEndTime(rightTime);
                if (changeListener != null) {
                    changeListener.onDragStart(frames, moveX, true);
                }
            } else if (rightX >= screenWidth - pixelsPerSecond - 40) {
                // At the right edge, the handle stays put and the end time scrolls forward; leftX
                // is then re-derived, so the left handle slides left as the selection lengthens.
                rightX -= moveX;
                long prevRightTime = rightTime;
                rightTime += (scrollStep / pixelsPerSecond * 1000 * 1000F);
                // A scroll that would reach totalDuration is undone and moves nothing.
                if (rightTime < totalDuration) {
                    leftX = rightX - (rightTime - leftTime) * pixelsPerSecond / 1000 / 1000 - handleWidth + 2 * inset;
                    frames.setEndTime(rightTime);
                    if (changeListener != null) {
                        changeListener.onDragStart(frames, scrollStep, false);
                    }
                } else {
                    rightTime = prevRightTime;
                }
            } else if (rightX > 0 && rightX <= pixelsPerSecond + 40) {
                long prevRightTime = rightTime;
                rightTime -= (scrollStep / pixelsPerSecond * 1000 * 1000F);
                if (rightTime - leftTime > 1000 * 1000) {
                    rightX -= moveX;
                    leftX = rightX - (rightTime - leftTime) * pixelsPerSecond / 1000 / 1000 - handleWidth + 2 * inset;
                    frames.setEndTime(rightTime);
                    if (changeListener != null) {
                        changeListener.onDragStart(frames, -scrollStep, false);
                    }
                } else {
                    rightTime = prevRightTime;
                }
            }
        }

    }

    public void setHandPostion(float screenLeft, float screenRight, VideoFrame frames) {
        Logger.log(TAG, "setHandPostion: " + screenLeft + "," + screenRight);
        // handleWidth is an int, so halving rounds down the same way drawSelection does; e.g. with
        // handleWidth 66, screenLeft 200 gives leftX 172, and the window drawn from leftX + 33 - 5
        // starts at 200 again.
        int handleHalfWidth = handleWidth / 2;
        this.leftX = (int) screenLeft - handleHalfWidth + inset;
        this.rightX = (int) screenRight + handleHalfWidth - inset;
        this.frames = frames;
        leftTime = frames.getStartTime();
        rightTime = frames.getEndTime();
        totalDuration = frames.getDuration();
        // postInvalidate schedules the redraw and may be called from a non-UI thread.
        postInvalidate();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSelection(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is stored to match the delta computed in dispatchMove, while hit
                // testing uses the view-local x and y.
                lastTouchX = (int) event.getRawX();
                int part = hitTest(x, y);
                touchedPart = part;
                if (part != NO_HANDLE) {
                    postInvalidate();
                    // Returning true claims the gesture so that later MOVE and UP events reach
                    // this view; a miss falls through to the default View handling.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // While the model is seeking, lifting the finger keeps touchedPart set and skips
                // the dismiss callback.
                if (homeModel.isSeeking()) {
                    break;
                }
                touchedPart = NO_HANDLE;
                postInvalidate();
                if (changeListener != null) {
                    changeListener.onDismiss();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (homeModel.isSeeking()) {
                    break;
                }
                dispatchMove(event, action);
                // lastTouchX advances only after the move is applied, so each call sees just the
                // delta since the previous event.
                lastTouchX = (int) event.getRawX();
                postInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnChangeListener(FrameDragListener listener) {
        this.changeListener = listener;
    }

}
