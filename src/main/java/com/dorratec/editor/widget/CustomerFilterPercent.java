/*
 * Vertical percentage slider: a line runs down the view's center with an icon marking the value.
 * Dragging sets the value from 0 at the bottom of the track to 100 at the top. offset is the
 * icon's distance above the track bottom, and drawing and touch handling both map between offset
 * and y using the track length plus a half-thumb margin at each end. Drags report the new value to
 * an OnChangeListener, while setPercent moves the icon without notifying it.
 */
package com.dorratec.editor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import editor.template.MathUtils2;

public class CustomerFilterPercent extends View {

    public static final String TAG = "CustomerFilterPercent";

    public static int lineWidth = DensityUtil.dp2px(1);  // 线条宽度

    public int color = Color.WHITE;
    public int width;
    /**
     * Together with thumbHeight, this fixes the view's height in onMeasure at trackLength +
     * thumbHeight.
     */
    public int trackLength = DensityUtil.dp2px(140);
    public int thumbHeight = DensityUtil.dp2px(40);

    public float touchY;
    public Paint paint;


    public Bitmap iconBitmap;
    /**
     * Starting at trackLength puts the icon at the top, the 100 position.
     */
    public int offset = trackLength;
    /**
     * Set when a drag passes either end of the track. The line is then drawn unbroken instead of
     * leaving a gap around the icon.
     */
    public boolean atEdge;
    /**
     * Filled in by onMeasure; it is 0 until the first measure pass.
     */
    public int iconHeight;
    public OnChangeListener changeListener;


    public CustomerFilterPercent(Context context) {
        this(context, null);
    }

    public CustomerFilterPercent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerFilterPercent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_filter_degree);
        initPaint();
    }


    public final void initPaint() {
        // drawLines applies setShadowLayer to lines, and software rendering ensures the shadow is
        // drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLines(canvas);
        drawIcon(canvas);
    }

    public final void drawIcon(Canvas canvas) {
        Bitmap icon = iconBitmap;
        float x = width / 2 - icon.getWidth() / 2;
        // The icon is centered at trackLength - offset + thumbHeight/2. With a track of 420, a
        // thumb of 120 and an offset of 210, the center is at 270.
        canvas.drawBitmap(icon, x, trackLength - offset + thumbHeight / 2 - iconHeight / 2, paint);
    }

    public final void drawLines(Canvas canvas) {
        paint.setStrokeWidth(lineWidth);
        paint.setShadowLayer(1.0f, 0f, 2.0f, ResourceUtil.getColor(getContext(),
                R.color.com_edit_text_color_shadow));
        Log.d(TAG, "---------,"
                + (trackLength - offset + thumbHeight / 2 - 4)
        );
        // Inside the track, the two segments stop iconHeight/2 above and below the icon center,
        // leaving room for the icon. At an edge they meet at the center.
        if (!atEdge) {
            canvas.drawLine(width / 2, thumbHeight / 2, width / 2, trackLength - offset + thumbHeight / 2 - iconHeight / 2, paint);
            canvas.drawLine(width / 2, trackLength - offset + thumbHeight / 2 + iconHeight / 2, width / 2, trackLength + thumbHeight / 2, paint);
        } else {
            canvas.drawLine(width / 2, thumbHeight / 2, width / 2, trackLength - offset + thumbHeight / 2, paint);
            canvas.drawLine(width / 2, trackLength - offset + thumbHeight / 2, width / 2, trackLength + thumbHeight / 2, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the height spec and is always track plus thumb.
        setMeasuredDimension(width, trackLength + thumbHeight);
        iconHeight = iconBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                // Returning true for a down at y > 0 keeps the following move events coming to
                // this view.
                if (touchY > 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                Log.d(TAG, y + "+++++++++++++," + thumbHeight / 2 + "," + trackLength);
                // With a thumb of 120 and a track of 420, y = 270 gives an offset of 210, reported
                // as 50.
                if (y - thumbHeight / 2 >= 0 && (y - thumbHeight / 2) <= trackLength) {
                    atEdge = false;
                    offset = trackLength - (y - thumbHeight / 2);
                    if (changeListener != null) {
                        // The value is offset as a percentage of trackLength, truncated to an int
                        // before reporting.
                        double value = MathUtils2.divide(offset * 100, trackLength, 10);
                        changeListener.onValueChanged((int) value);
                    }
                    postInvalidate();
                } else if (y < thumbHeight / 2) {
                    atEdge = true;
                    offset = trackLength;
                    if (changeListener != null) {
                        changeListener.onValueChanged(100);
                    }
                    postInvalidate();
                } else if (y > thumbHeight / 2 + trackLength) {
                    atEdge = true;
                    offset = 0;
                    if (changeListener != null) {
                        changeListener.onValueChanged(0);
                    }
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public void setPercent(int percent) {
        // A percent of 50 on a 420 track gives an offset of 210. atEdge keeps its last value, and
        // no listener is called.
        offset = (int) (percent * trackLength / 100f);
        postInvalidate();
    }

    public interface OnChangeListener {
        void onValueChanged(int value);
    }
}
