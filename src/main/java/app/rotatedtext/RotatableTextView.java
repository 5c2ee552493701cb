/*
 * Draws the text layout turned by quarter turns, with an optional bitmap ahead of the first line.
 * setLeftCompoundDrawables loads the bitmap and sets bitmapSpacing. onMeasure adds that spacing to
 * the size, and onDraw uses it to shift the text right. direction picks the rotation in onDraw and
 * also drives onMeasure, which swaps width and height for the 0 and 2 turns.
 */
package app.rotatedtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorratec.common.util.DensityUtil;

/**
 * 可旋转的，带小图标的TextView
 */
public class RotatableTextView extends AppCompatTextView {
    /**
     * 0 turns the text -90 degrees, 1 turns it 180 and 2 turns it 90; 3, the default, and any
     * other value draw it unrotated.
     */
    public int direction = 3;
    public Bitmap bitmap;
    public int bitmapSpacing;
    public Rect bitmapBounds;

    /**
     * 直接创建的
     */
    public RotatableTextView(Context context) {
        super(context);
    }

    public RotatableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        // Each translate brings the rotated drawing back inside the view; for 0, a bare -90 turn
        // would put the text above the view, so the origin first moves down by the height.
        if (direction == 0) {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        } else if (direction == 1) {
            canvas.translate(getWidth(), getHeight());
            canvas.rotate(180);
        } else if (direction == 2) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        if (null != bitmap) {
            int baseline = getLayout().getLineBaseline(0);
            // bitmapBounds must be non-null here; setLeftCompoundDrawables creates it together
            // with bitmap.
            getLayout().getLineBounds(0, bitmapBounds);
            int top = 0;
            if (direction == 0 || direction == 2) {
                top = bitmapBounds.top - bitmap.getWidth();
            } else {
                top = bitmapBounds.top - bitmap.getHeight();
            }
            canvas.drawBitmap(bitmap, 0, top, textPaint);
            // Moves the layout right past the bitmap and its gap, matching the spacing added in
            // onMeasure.
            canvas.translate(bitmapSpacing, 0);
        }

        getLayout().draw(canvas);

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For quarter turns the parent's specs are swapped so the text measures along the rotated
        // axis, then the result is swapped back, with the spacing added to the height.
        if (direction == 0 || direction == 2) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth() + bitmapSpacing);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth() + bitmapSpacing, getMeasuredHeight());
        }
    }

    public void setDirection(int direction) {
        this.direction = direction;
        // A new layout pass is needed because switching between a quarter turn and none swaps the
        // measured width and height.
        requestLayout();
        postInvalidate();
    }

    public int getDirection() {
        return direction;
    }

    public void setLeftCompoundDrawables(int resId) {
        // Only BitmapDrawable resources work; any other drawable type fails this cast.
        bitmap = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap();
        final int padding = DensityUtil.dpToPx(6.0F);
        // For example, a 48px-wide bitmap with 12px of padding gives a spacing of 60.
        bitmapSpacing = bitmap.getWidth() + padding;
        bitmapBounds = new Rect();
    }
}
