/*
 * A TextView that draws its text layout turned by a quarter, half or three-quarter turn, chosen by
 * direction, with an optional bitmap icon placed before the text. onMeasure swaps the width and
 * height specs for the two quarter-turn directions so the measured box fits the turned text, and
 * adds iconSpacing along the text's run. Calling setLeftCompoundDrawables fills icon, iconSpacing
 * and textBounds together, and onDraw reads textBounds only when icon is set.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorratec.common.util.DensityUtil;

public class VerticalTextView extends AppCompatTextView {

    //旋转方向 0->顺时针旋转270度  1->顺时针旋转180度  2->顺时针旋转90度  3->不旋转
    public int direction = 3;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Each branch moves the origin to the corner where the turned text starts: for direction 0
        // the origin goes to the bottom-left and the -90 turn makes text run bottom to top; for
        // direction 2 it goes to the top-right and text runs top to bottom.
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
        if (icon != null) {
            int bottom = getLayout().getLineBaseline(0);
            getLayout().getLineBounds(0, textBounds);
            // The icon's top is set above the first line's top, by the icon's width for quarter
            // turns and by its height otherwise.
            int top = (direction == 0 || direction == 2) ? textBounds.top - icon.getWidth() : textBounds.top - icon.getHeight();
            canvas.drawBitmap(icon, 0, top, paint);
            // Shifts the text right by iconSpacing so it starts after the icon and its gap.
            canvas.translate(iconSpacing, 0);
        }
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (direction == 0 || direction == 2) {
            // We are drawing text vertically, so swap width and height.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            // Example: with swapped specs super measures 100 by 20, so the view becomes 20 wide
            // and 100 plus iconSpacing tall.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth() + iconSpacing);
        } else {
            // We are drawing the text horizontally, do the default calculation.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth() + iconSpacing, getMeasuredHeight());
        }
    }

    /**
     * postInvalidate may be called from any thread, but it only redraws; the measured size changes
     * only on the next layout pass.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        postInvalidate();
    }

    public Bitmap icon;
    public int iconSpacing;
    public Rect textBounds;

    public void setLeftCompoundDrawables(int iconId) {
        Drawable drawable = getResources().getDrawable(iconId);
        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        icon = ((BitmapDrawable) drawable).getBitmap();
        int padding = DensityUtil.dp2px(6);
        // Example: a 48 px icon plus 6 dp at density 3 (18 px) gives iconSpacing 66.
        iconSpacing = icon.getWidth() + padding;
        textBounds = new Rect();
    }

}
