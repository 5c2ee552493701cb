/*
 * A vertical volume slider whose filled part grows upward from the bottom of the track, with a
 * speaker icon drawn under it. trackPosition holds the filled length in pixels, counted from the
 * bottom. Drags set trackPosition, and setVolume sets it from a fraction. onDraw turns it into y
 * coordinates for the progress line and the thumb. The icon switches to the muted bitmap at zero.
 * A VolumeDragListener is told about press, value changes from 0 to 100, and release.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import editor.template.MathUtils2;

/**
 * 竖向百分占比进度条
 */
public class CustomerPercentVerticalView extends View {
    /**
     * Size and colour fields are static, so a change to any of them applies to every instance of
     * this view.
     */
    public static final String TAG = "VerticalView";
    public static int trackColor = 0x332C2C33;
    public static int thumbColor = 0xFFFFFFFF;
    /**
     * 滑动按钮高度
     */
    public static int thumbSize = DensityUtil.dp2px(16.0F);
    /**
     * 进度条长度
     */
    public static int trackLength = DensityUtil.dp2px(140.0F);
    /**
     * 线条宽度
     */
    public static int strokeWidth = DensityUtil.dp2px(1.0F);
    /**
     * 滑动范围
     */
    public static int handleHeight = DensityUtil.dp2px(40.0F);
    /**
     * 滑动按钮动态渐变Y轴距离
     */
    public int trackPosition = trackLength;
    /**
     * One Paint is shared by all draw methods, and each method sets its colour or stroke before
     * drawing.
     */
    public Paint paint;
    /**
     * Holds the icon bitmap under the track. It is decoded again from resources each time the
     * volume crosses between muted and audible.
     */
    public Bitmap thumbBitmap;

    public VolumeDragListener onChangeListener;
    /**
     * 按下时的Y坐标
     */
    public float touchY;

    /**
     * Set in onMeasure and used for the horizontal centre of the track, thumb and icon.
     */
    public int viewWidth;
    /**
     * Cached in onMeasure, so drawIcon centres the icon using the height the bitmap had at measure
     * time.
     */
    public int bitmapHeight;

    public CustomerPercentVerticalView(Context context) {
        this(context, null);
    }

    public CustomerPercentVerticalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerPercentVerticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white);
        initPaint();

    }

    public final void initPaint() {
        // A software layer is used so that the shadow layer set in drawIcon is applied when
        // drawing a bitmap, not only text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

    }

    public final void drawThumb(Canvas canvas) {
        paint.setColor(thumbColor);
        // The thumb centre sits at the top of the filled part, trackLength - trackPosition. When
        // full, that is 0, and the centre is moved down to thumbSize / 2 so the circle is not cut
        // off at the top edge.
        canvas.drawCircle(viewWidth / 2, trackLength - trackPosition == 0 ? thumbSize / 2 : trackLength - trackPosition, thumbSize / 2, paint);

    }

    public final void drawTrack(Canvas canvas) {
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        // The track runs from y = 0 to trackLength; the handleHeight strip below it holds the
        // icon.
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, trackLength, paint);
    }

    public final void drawIcon(Canvas canvas) {
        paint.setShadowLayer(1, 0, 2, ResourceUtil.getColor(getContext(), R.color.com_edit_text_color_shadow));
        // The icon is centred horizontally and also centred in the handleHeight strip under the
        // track. For example, 420 + 120 / 2 - bitmapHeight / 2.
        canvas.drawBitmap(thumbBitmap, viewWidth / 2 - thumbBitmap.getWidth() / 2, trackLength + handleHeight / 2 - bitmapHeight / 2, paint);

    }

    public final void drawProgress(Canvas canvas) {
        paint.setColor(thumbColor);
        paint.setStrokeWidth(strokeWidth);
        // Draws from the top of the filled part down to the bottom of the track, so a larger
        // trackPosition shows a longer white line.
        canvas.drawLine(viewWidth / 2, trackLength - trackPosition, viewWidth / 2, trackLength, paint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
        drawIcon(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height is fixed at the track plus the icon strip, whatever the height spec asks for.
        // Only the width is taken from the spec.
        setMeasuredDimension(viewWidth, trackLength + handleHeight);
        bitmapHeight = thumbBitmap.getHeight();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onChangeListener != null) {
                    // onTouchDown is sent before the press is checked, so it fires for every press
                    // that reaches this view.
                    onChangeListener.onTouchDown();
                }
                touchY = event.getY();
                //在控件内按下时消费事件
                if (touchY > 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                // Touch y is shifted up by handleHeight / 2 before it is mapped onto the track, so
                // the usable band runs from handleHeight / 2 to handleHeight / 2 + trackLength.
                if (y - handleHeight / 2 < 0 || y - handleHeight / 2 > trackLength) {
                    // Above the band, the volume is full and reports 100.
                    if (y < handleHeight / 2) {
                        trackPosition = trackLength;
                        if (onChangeListener != null) {
                            onChangeListener.onVolumeChanged(100);
                            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white);
                        }
                        postInvalidate();
                    } else if (y > handleHeight / 2 + trackLength) {
                        trackPosition = 0;
                        if (onChangeListener != null) {
                            onChangeListener.onVolumeChanged(0);
                            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white_un);
                        }
                        postInvalidate();
                    }


                } else {
                    // The filled length is the distance from the finger to the track bottom. With
                    // trackLength 420 and handleHeight 120, y = 270 gives 420 - 210 = 210, and 210
                    // / 420 reports 50.
                    trackPosition = trackLength - (y - handleHeight / 2);
                    if (onChangeListener != null) {
                        onChangeListener.onVolumeChanged((int) (MathUtils2.divide(trackPosition, trackLength, 10) * 100.0));
                        // The icon is swapped only inside the listener check, so with no listener
                        // the bitmap stays as it was.
                        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white);
                    }
                    postInvalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                if (onChangeListener != null) {
                    onChangeListener.onTouchUp();
                }
            // ACTION_UP falls through into an empty default, so every event type ends at View's
            // own handling below.
            default:
        }
        return super.onTouchEvent(event);
    }


    public void setOnChangeListener(VolumeDragListener changeListener) {
        onChangeListener = changeListener;
    }

    public void setVolume(float v) {
        // v is a fraction of the full track. For example, 0.5 × 420 gives trackPosition 210. The
        // int cast truncates, so very small fractions become 0 and show the muted icon.
        trackPosition = (int) (v * trackLength);
        if (trackPosition == 0) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white_un);
        } else {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_music_video_volume_white);
        }
        postInvalidate();
    }


    /**
     * Callbacks for one drag gesture: onTouchDown on press, then zero or more onVolumeChanged
     * calls, then onTouchUp on release.
     */
    public interface VolumeDragListener {
        /**
         * 抬起手指
         * */
        void onTouchUp();

        /**
         * 音量值改变
         * @param volumeRatio 音量值 0-100
         * */
        void onVolumeChanged(int volumeRatio);

        /**
         * 按下view
         * */
        void onTouchDown();
    }
}
