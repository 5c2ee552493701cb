/*
 * A horizontal volume slider drawn directly on the canvas. onMeasure sizes the view from the
 * screen width and stores trackWidth and viewHeight, and the draw and touch code both depend on
 * those two values. Touch moves and setVoice position the thumb (thumbX) and ask for a redraw.
 * onDraw then paints the track, the filled part and the thumb at the middle height. Moves also
 * report an integer from 0 to 100 to the VolumeChangeListener, if one is set.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;

import editor.template.MathUtils2;

public class CustomerMusicLeveVoice extends View {

    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 按下时的X坐标
     */
    public float touchX;

    /**
     * 进度条控件宽度
     */
    public int trackWidth;
    /**
     * 进度条颜色
     */
    public int lineColor = 0xFF2C2C33;
    /**
     * 进度条thumb颜色
     */
    public int thumbColor = 0xFFFFFFFF;
    /**
     * 滑动按钮半径
     */
    public int thumbRadius = DensityUtil.dp2px(12.0F);

    /**
     * 滑动按钮的X坐标
     */
    public int thumbX = DensityUtil.dp2px(17.0F);
    /**
     * view 高度
     */
    public int viewHeight;
    /**
     * 绘画起点
     */
    public int paddingStart = DensityUtil.dp2px(24.0F);
    /**
     * view 左右margin
     */
    public int horizontalMargin = DensityUtil.dp2px(44.0F);
    /**
     * 音量值改变监听事件
     */
    public VolumeChangeListener onChangeListener;

    public CustomerMusicLeveVoice(Context context) {
        super(context);
    }

    public CustomerMusicLeveVoice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomerMusicLeveVoice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills a circle of thumbRadius at thumbX on the vertical middle, creating a new Paint on each
     * call.
     */
    public final void drawThumb(Canvas canvas) {
        paint = new Paint();
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(thumbX, viewHeight / 2, thumbRadius, paint);

    }

    /**
     * Paints the whole track, from paddingStart to paddingStart + trackWidth, as a 2 px line in
     * lineColor.
     */
    public final void drawTrack(Canvas canvas) {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        canvas.drawLine(paddingStart, viewHeight / 2, paddingStart + trackWidth, viewHeight / 2, paint);

    }

    /**
     * Paints the filled part in the thumb colour, from paddingStart up to the current thumbX, over
     * the track line.
     */
    public final void drawProgress(Canvas canvas) {
        paint = new Paint();
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        canvas.drawLine(paddingStart, viewHeight / 2, thumbX, viewHeight / 2, paint);
    }

    public void setOnChangeListener(VolumeChangeListener changeListener) {
        onChangeListener = changeListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: track first, then progress over it, then the thumb last so the circle
        // covers both line ends.
        drawTrack(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Size windowSize = Windows.getScreenSize(getContext());
        // The width ignores the width spec and comes from the screen width minus a margin on each
        // side. For example, 1080 - 2 × 132 gives 816; only the height comes from the spec.
        setMeasuredDimension(windowSize.getWidth() - horizontalMargin * 2, MeasureSpec.getSize(heightMeasureSpec));
        // The track is the view width minus paddingStart on both sides. With 1080, 132 and 72,
        // this is 816 - 144 = 672.
        trackWidth = windowSize.getWidth() - horizontalMargin * 2 - paddingStart * 2;
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view returns true only for a press at or right of paddingStart, so later
                // MOVE events reach this view only when the press began on the track.
                touchX = event.getX();
                //在进度条起点及之后按下时消费事件
                if (touchX >= paddingStart) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                // Moves outside the track clamp the thumb to one end and report exactly 0 or 100,
                // so the value never leaves 0 to 100.
                if (x < paddingStart || x > (paddingStart + trackWidth)) {
                    // A move left of the track pins the thumb to the start and reports 0.
                    if (x <= paddingStart) {
                        thumbX = paddingStart;
                        if (onChangeListener != null) {
                            onChangeListener.onVolumeChanged(0);
                        }
                        postInvalidate();
                    } else {
                        // A move right of the track pins the thumb to the end and reports 100.
                        thumbX = paddingStart + trackWidth;
                        if (onChangeListener != null) {
                            onChangeListener.onVolumeChanged(100);
                        }
                        postInvalidate();
                    }

                } else {
                    // Inside the track, the thumb follows the finger's x as a whole pixel.
                    thumbX = x;
                    if (onChangeListener != null) {
                        // The ratio is taken over x - paddingStart against trackWidth, and the int
                        // cast truncates it. With 72 and 672, x = 408 gives 336 / 672 = 0.5,
                        // which reports 50.
                        onChangeListener.onVolumeChanged((int) (MathUtils2.divide(x - paddingStart, trackWidth, 10) * 100.0));
                    }
                    postInvalidate();
                }

                break;
        }
        // MOVE events and presses left of the track fall through to View's own handling.
        return super.onTouchEvent(event);
    }

    /**
     * 设置当前进度值
     * @param voiceVolume 百分比
     * */
    public void setVoice(float voiceVolume) {
        // Before the first measure trackWidth is 0, so this only logs. The product below is then 0
        // and the thumb is placed at paddingStart.
        if (trackWidth == 0) {
            Log.i("CustomerMusicLeveVoice", "View width has not be init");
        }
        // With 72 and 672, a volume of 0.5 puts the thumb at 72 + 0.5 × 672 = 408.
        thumbX = trackWidth * voiceVolume == 0.0F ? paddingStart : (int) (paddingStart + voiceVolume * trackWidth);
        // The value set here is not reported to the listener; only the thumb moves.
        postInvalidate();
    }

    /**
     * Receives the slider value as an integer percentage from 0 to 100.
     */
    public interface VolumeChangeListener {
        void onVolumeChanged(int volumeRatal);
    }

}
