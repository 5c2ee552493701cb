/*
 * Draws a rounded frame with two draggable handles at leftX and rightX and uses them to trim a
 * MusicModel's start and end. setClip places the handles and copies the start, end and total
 * duration from the model. onTouchEvent finds the touched handle on down, turns each move's raw-x
 * change into a time change through moveStart or moveEnd, and redraws. Times are treated as
 * microseconds, with 1,000,000 as the one-second minimum span, and a drag of d pixels changes time
 * by d / pixelsPerMs seconds. Near either screen edge a move steps time by stepDistance and
 * reports it to the listener with a false flag.
 */
package com.dorratec.editor.music.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import listener.OnDragChangeListener;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.music.MusicModel;

import editor.template.EditorConstants;

public class DragEditMusicView extends View {

    public static final String TAG = "DragEditMusicView";

    public MusicModel musicModel;

    /**
     * 未选择任何操作
     */
    public static final int HANDLE_NONE = 25;
    /**
     * Distinct codes returned by hitTest and stored in touchTarget.
     */
    public static final int LEFT_HANDLE = 22;
    public static final int RIGHT_HANDLE = 24;

    // 左右操作线的宽度
    public final int handleWidth = DensityUtil.dp2px(22);
    public final int whiteColor = 0xffffffff;
    public final int grayColor = 0xff939393;

    public final float defaultHeight = DensityUtil.dp2px(44);
    // 两边的空白宽度
    public final int edgeMargin = DensityUtil.dp2px(40);
    // 画笔粗细
    public int lineWidth = DensityUtil.dp2px(1);


    public int handleStrokeWidth = DensityUtil.sp2px(20);
    public int handlePadding = 5;

    // 内外框的圆角
    public static final int outerRadius = EditorConstants.MEDIUM_PADDING * 2;
    public static final int innerRadius = EditorConstants.MEDIUM_PADDING;

    /**
     * Handle centre x positions in view pixels; these are placeholders until setClip runs.
     */
    public float leftX = 100, rightX = 500;

    /**
     * Frame height; the drag_height attribute can override it.
     */
    public float dragHeight = defaultHeight;

    // 按下坐标 -- x坐标
    public float lastTouchX;

    public Paint outerPaint;
    public Paint clearPaint;
    public Paint linePaint;
    public Paint whitePaint;

    public int outColor = whiteColor;

    /**
     * Microsecond times mirrored into musicModel; endTime is capped at totalDuration.
     */
    public long startTime = 0;
    public long endTime = 0;
    public long totalDuration = 0;
    /**
     * Pixel step applied per move event at a screen edge, which equals stepDistance / pixelsPerMs
     * seconds.
     */
    public float stepDistance = 20;// 每次刷新像素

    public int pixelsPerMs;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP.
     */
    public int touchTarget;

    public OnDragChangeListener changeListener;

    // 左右操作线的最小间距
    public int minGap;

    public DragEditMusicView(Context context) {
        super(context);
        pixelsPerMs = EditorConstants.TRACK_HEIGHT;
        // Distance between handle centres for a one-second span, matching the rightX formula in
        // moveStart and moveEnd. For example, with pixelsPerMs 100, handleWidth 44 and padding 5,
        // this is 100 + 44 − 10 = 134.
        minGap = pixelsPerMs + handleWidth - handlePadding * 2;
        initPaints();
    }

    public DragEditMusicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pixelsPerMs = EditorConstants.TRACK_HEIGHT;
        minGap = pixelsPerMs + handleWidth - handlePadding * 2;
        readAttributes(attrs);
        initPaints();
    }

    public DragEditMusicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pixelsPerMs = EditorConstants.TRACK_HEIGHT;
        minGap = pixelsPerMs + handleWidth - handlePadding * 2;
        initPaints();
    }

    /**
     * 实现拖动、剪枝功能
     *
     * @param event  触摸事件
     * @param action 触摸动作
     */
    public void handleMove(MotionEvent event, int action) {
        // The delta is measured from the previous event, because onTouchEvent updates lastTouchX
        // after each move.
        int rawX;
        if (action == MotionEvent.ACTION_MOVE) {
            rawX = (int) event.getRawX() - (int) lastTouchX;
            if (touchTarget == LEFT_HANDLE) {
                moveStart(rawX);
            } else if (touchTarget == RIGHT_HANDLE) {
                moveEnd(rawX);
            }
        }
    }
    public final void drawClip(Canvas canvas) {
        // The offscreen layer limits the XOR paint to the frame, so the inner rectangle cuts a
        // hole in the outer one and leaves a border; restore composites the result.
        canvas.saveLayer(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.outerPaint);
        // The outer rectangle reaches half a handle width past each handle centre.
        canvas.drawRoundRect(new RectF(this.leftX - (float) (handleWidth / 2), 0.0F, this.rightX + (float) (handleWidth / 2), this.dragHeight), (float) outerRadius, (float) outerRadius, this.outerPaint);
        // The inner hole is inset by handlePadding top and bottom, and by half a handle minus the
        // padding at each side; the remaining side strips are the grips.
        canvas.drawRoundRect(new RectF(this.leftX + (float) (handleWidth / 2) - (float) handlePadding, (float) handlePadding, this.rightX - (float) (handleWidth / 2) + (float) handlePadding, this.dragHeight - (float) handlePadding), (float) innerRadius, (float) innerRadius, this.clearPaint);

        // Three grip lines, 5 px apart, are drawn at each handle, each 14 dp long and centred
        // vertically.
        int centerY = (int) ((this.dragHeight + 0.0F) / 2.0F);
        int lineHalfLength = DensityUtil.dp2px(7);
        canvas.drawLine(this.leftX - 5.0F, (float) (centerY - lineHalfLength), this.leftX - 5.0F, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.drawLine(this.leftX, (float) (centerY - lineHalfLength), this.leftX, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.drawLine(this.leftX + 5.0F, (float) (centerY - lineHalfLength), this.leftX + 5.0F, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.drawLine(this.rightX - 5.0F, (float) (centerY - lineHalfLength), this.rightX - 5.0F, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.drawLine(this.rightX, (float) (centerY - lineHalfLength), this.rightX, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.drawLine(this.rightX + 5.0F, (float) (centerY - lineHalfLength), this.rightX + 5.0F, (float) (centerY + lineHalfLength), this.linePaint);
        canvas.restore();
    }

    public int hitTest(float x, float y) {
        // A touch counts as a handle if it is within 20 px horizontally; y is ignored. The left
        // handle is checked first, so it wins when both are in range.
        if (Math.abs(x - this.leftX) < 20.0F) {// 左侧操作线
            return LEFT_HANDLE;
        } else if (Math.abs(x - this.rightX) < 20.0F) {// 右侧操作线
            return RIGHT_HANDLE;
        } else {
            return HANDLE_NONE;
        }
    }

    public final void initPaints() {
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outerPaint.setColor(outColor);

        clearPaint = new Paint();
        // XOR clears pixels where this shape overlaps the opaque outer fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xff939393);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(lineWidth);
        whitePaint = new Paint();
        whitePaint.setColor(whiteColor);
        whitePaint.setStrokeWidth(handleStrokeWidth);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Reads the outer colour and the height; only the two-argument constructor calls this.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DragView);
        outColor = typedArray.getColor(R.styleable.DragView_drag_out_color, whiteColor);
        dragHeight = typedArray.getDimension(R.styleable.DragView_drag_height, defaultHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawClip(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getRawX();
                // The event is consumed only for handle hits; touches elsewhere are left to
                // super.onTouchEvent.
                touchTarget = hitTest(x, y);

                if (touchTarget == LEFT_HANDLE || touchTarget == RIGHT_HANDLE) {
                    postInvalidate();
                    return true;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event, action);
                // Stored as an int so the next delta starts from where this move ended.
                lastTouchX = (int) event.getRawX();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the target means later moves without a new down change nothing.
                touchTarget = HANDLE_NONE;
                postInvalidate();
                if (changeListener != null) {
                    changeListener.onDragEnd();
                }
                break;
            default:

        }

        return super.onTouchEvent(event);
    }


    public final void moveStart(float distanceX) {
        // For example, with pixelsPerMs 100, a 50 px drag gives +500,000 µs, which is 0.5 s.
        startTime = (long) (startTime + (distanceX / pixelsPerMs) * 1000 * 1000);
        // Clamped at 0. Since startTime is 0, the span equals endTime, and leftX is placed from
        // rightX for that span.
        if (startTime < 0) {
            // 向左移动的操作线到视频帧开端
            leftX = rightX - (pixelsPerMs * endTime / 1000 / 1000) - handleWidth + handlePadding * 2;
            startTime = 0;
            musicModel.setStartDuration(0);
            return;
        }
        // The span is held at no less than one second by pinning startTime to end − 1 s and leftX
        // to rightX − minGap.
        if (endTime - startTime <= 1000000) {
            // 操作线最小间隔为1秒
            startTime = endTime - 1000000;
            musicModel.setStartDuration(endTime - 1000000);
            leftX = rightX - minGap;
            return;
        }
        leftX += distanceX;
        Size size = Windows.getScreenSize(getContext());
        // 触摸滑动时的控制代码
        if (leftX > pixelsPerMs + 40 && leftX < size.getWidth() - (pixelsPerMs + 40)) {
            musicModel.setStartDuration(startTime);
            if (changeListener != null) {
                changeListener.onStartChanged(musicModel, distanceX, true);
            }
            // 向左或向右移动到视频帧一半时，停止滚动直接操作
        } else if (leftX >= size.getWidth() - (pixelsPerMs + 40)) {

            // 向右到视频帧一半时
            leftX -= distanceX;
            // Near the right edge, leftX gives back the finger's movement and startTime advances
            // again by stepDistance, so the total advance is distance plus step. rightX is then
            // recomputed from the shorter span, so the frame shrinks from the right.
            startTime = (long) (startTime + (stepDistance / pixelsPerMs) * 1000 * 1000);
            rightX = leftX + (endTime - startTime) * pixelsPerMs / 1000 / 1000 + handleWidth - handlePadding * 2;
            // If the recomputed frame is narrower than minGap, it is pinned to the one-second
            // span.
            if (rightX - leftX < minGap) {
                startTime = endTime - 1000000;
                musicModel.setStartDuration(startTime);
                rightX = leftX + minGap;
                return;
            }
            musicModel.setStartDuration(startTime);
            if (changeListener != null) {
                changeListener.onStartChanged(musicModel, stepDistance, false);
            }
        } else if (leftX <= (pixelsPerMs + 40)) {
            // 向左到视频帧一半时
            startTime = (long) (startTime - (stepDistance / pixelsPerMs) * 1000 * 1000);
            // Near the left edge, startTime has stepped back by stepDistance; going below 0 clamps
            // it as at the top of the method.
            if (startTime < 0) {
                startTime = 0;
                leftX = rightX - (pixelsPerMs * endTime / 1000 / 1000) - handleWidth + handlePadding * 2;
                musicModel.setStartDuration(0);
                return;
            }
            // leftX gives back the finger's movement and rightX follows the longer span, and the
            // listener gets −stepDistance with false.
            leftX -= distanceX;
            rightX = leftX + (endTime - startTime) * pixelsPerMs / 1000 / 1000 + handleWidth - handlePadding * 2;
            musicModel.setStartDuration(startTime);
            if (changeListener != null) {
                changeListener.onStartChanged(musicModel, -stepDistance, false);
            }
        }
    }

    public final void moveEnd(float distanceXF) {
        // Uses the same pixel-to-time conversion as moveStart. Reaching totalDuration clamps
        // endTime there and places rightX from the span.
        endTime = (long) (endTime + (distanceXF / pixelsPerMs) * 1000 * 1000);
        if (endTime >= totalDuration) {
            endTime = totalDuration;
            musicModel.setEndDuration(endTime);
            rightX = leftX + (endTime - startTime) * pixelsPerMs / 1000 / 1000 + handleWidth - handlePadding * 2;
            return;
        } else if (endTime - startTime <= 1000000) {
            // The span is held at no less than one second, with rightX at leftX + minGap.
            endTime = startTime + 1000000;
            musicModel.setEndDuration(endTime);
            rightX = leftX + minGap;
            return;
        }
        rightX += distanceXF;
        Size size = Windows.getScreenSize(getContext());
        // 触摸滑动时的控制代码
        if (rightX > pixelsPerMs + 40 && rightX < size.getWidth() - (pixelsPerMs + 40)) {
            // In the middle zone, the end handle follows the finger and the listener gets the
            // delta with true.
            musicModel.setEndDuration(endTime);
            if (changeListener != null) {
                changeListener.onEndChanged(musicModel, distanceXF, true);
            }
            // 向左或向右移动到视频缓存区域一半时，停止滚动直接操作
        } else if (rightX >= size.getWidth() - (pixelsPerMs + 40)) {
            // 向右到视频帧一半时
            rightX -= distanceXF;
            // Near the right edge, endTime advances by distance plus step while rightX stays put,
            // so leftX is recomputed further left for the longer span.
            endTime = (long) (endTime + (stepDistance / pixelsPerMs) * 1000 * 1000);
            leftX = rightX - (endTime - startTime) * pixelsPerMs / 1000 / 1000 - handleWidth + handlePadding * 2;
            // If the frame would be wider than the full duration in pixels, endTime becomes
            // startTime + totalDuration and leftX is placed for that span.
            if ((rightX - leftX) > (pixelsPerMs * totalDuration / 1000 / 1000 + handleWidth - handlePadding * 2)) {
                // 向右移动操作线到视频帧结尾
                endTime = startTime + totalDuration;
                leftX = rightX - (pixelsPerMs * totalDuration / 1000 / 1000) - handleWidth + handlePadding * 2;
                return;
            }
            musicModel.setEndDuration(endTime);
            if (changeListener != null) {
                changeListener.onEndChanged(musicModel, stepDistance, false);
            }
        } else if (rightX <= pixelsPerMs + 40) {
            // 向左到视频帧一半时
            rightX -= distanceXF;
            // Near the left edge, endTime steps back and leftX is recomputed without the
            // handle-width term. A gap at or below minGap pins the span to one second.
            endTime = (long) (endTime - (stepDistance / pixelsPerMs) * 1000 * 1000);
            leftX = rightX - (endTime - startTime) * pixelsPerMs / 1000 / 1000;
            if (rightX - leftX <= minGap) {
                endTime = startTime + 1000000L;
                leftX = rightX - minGap;
                return;
            }
            musicModel.setEndDuration(endTime);
            if (changeListener != null) {
                changeListener.onEndChanged(musicModel, -stepDistance, false);
            }
        }
    }

    public void setClip(float leftPosition, float rightPosition, MusicModel musicModel) {
        // Converts the positions into handle centres. With handleWidth 44 and padding 5, the left
        // centre is 17 px left of leftPosition and the right centre is 17 px right of
        // rightPosition.
        leftX = (int) leftPosition - handleWidth / 2 + handlePadding;
        rightX = (int) rightPosition + handleWidth / 2 - handlePadding;
        this.musicModel = musicModel;
        startTime = musicModel.getStartDuration();
        endTime = musicModel.getEndDuration();
        totalDuration = musicModel.getDuration();
        // Must be called before any drag, because moveStart and moveEnd dereference musicModel.
        pixelsPerMs = EditorConstants.TRACK_HEIGHT;
        postInvalidate();
    }

    public void setOnChangeListener(OnDragChangeListener changeListener) {
        // May be null; each callback checks for it.
        this.changeListener = changeListener;
    }

}
