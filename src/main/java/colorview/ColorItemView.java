/*
 * Draws one round colour swatch, with a 4px white ring over it while picked. select, unselect and
 * setColor change the state and call invalidate so onDraw repaints. Setting the public fields
 * directly skips that repaint.
 */
package colorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * One colour swatch of the text colour row: a filled circle of its colour, ringed in white while it
 * is the picked one.
 */
public class ColorItemView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    public int color = Color.WHITE;
    public boolean picked;

    public ColorItemView(Context context) {
        this(context, null);
    }

    public ColorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(4f);
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        invalidate();
    }

    public void select() {
        picked = true;
        invalidate();
    }

    public void unselect() {
        picked = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32dp. resolveSize lets an exact parent spec win and caps the size at an AT_MOST
        // limit.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The full stroke width is taken off the radius so the stroke, which is centred on the
        // circle's edge, stays inside the view. For example, 64px gives cx 32 and radius 28, and
        // the ring covers 26 to 30.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, fillPaint);
        // The ring is drawn after the fill so it sits on top, at the same radius.
        if (picked) {
            canvas.drawCircle(cx, cy, radius, ringPaint);
        }
    }
}
