/*
 * Draws a filled grey disc with a white pie wedge whose sweep shows where progress sits between
 * minProgress and maxProgress. onMeasure works out the view size, the radius and the square bounds
 * that onDraw then reuses. setProgress triggers a redraw, while changing the limits does not.
 */
package camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

public class CircularProgressView extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public int maxProgress = 100;
    public int minProgress = 0;
    public int progress;
    public int viewWidth;
    public int viewHeight;
    public int radius;
    public RectF bounds;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Only EXACTLY uses the spec size; wrap_content and UNSPECIFIED both fall back to the default,
     * which onMeasure sets to 30 dp.
     */
    public final int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            default:
        }
        return defaultSize;
    }

    public final void initPaints() {
        // With the default limits of 0 and 100, the view starts with an empty wedge.
        progress = 0;
        bounds = new RectF();
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ResourceUtils.getColor(getResources(),R.color.cam_gray_82, null));
        int progressColor = ResourceUtils.getColor(getResources(), R.color.com_color_white, null);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
    }

    @Override
    public void onDraw(Canvas canvas) {

        //绘制背景
        canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, radius, backgroundPaint);
        //绘制扇形
        float proportion = (float) (progress - minProgress) / (maxProgress - minProgress);
        // proportion is (progress - min) over (max - min). For example, max 100, min 0 and
        // progress 25 give 0.25 and a 90 degree wedge. If max equals min, this float division
        // gives Infinity or NaN rather than throwing.
        float angle = 360 * proportion;
        // The wedge starts at 270 degrees, which is the top, and sweeps clockwise; useCenter true
        // draws a pie slice. Progress is not clamped, so values below minProgress give a negative
        // sweep.
        canvas.drawArc(bounds, 270, angle, true, progressPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int defaultWidth = DensityUtil.dp2px(30);
        viewWidth = measureSize(widthMeasureSpec, defaultWidth);
        int defaultHeight = DensityUtil.dp2px(30);
        viewHeight = measureSize(heightMeasureSpec, defaultHeight);
        // The radius is half the smaller side, and bounds is the square centred in the view; for
        // example, 100 x 60 gives radius 30 and bounds 20,0 to 80,60.
        radius = (viewWidth > viewHeight ? viewHeight : viewWidth) >> 1;
        bounds.set((viewWidth >> 1) - radius, (viewHeight >> 1) - radius, (viewWidth >> 1) + radius, (viewHeight >> 1) + radius);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The limits take effect only on the next draw, which setProgress or another invalidate
     * triggers.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * postInvalidate lets this setter be called from threads other than the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
}
