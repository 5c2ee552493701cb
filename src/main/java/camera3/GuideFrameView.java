/*
 * Darkens the left and right bands outside a centred frame of the chosen aspect ratio, which is
 * sized from the view's full height. updateGuideFrame stores the ratio and redraws, and onDraw
 * turns it into a frame width that drawMask shades around.
 */
package camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.editor.R;
import com.dorratec.exfilter.module.GuideFrame;

public class GuideFrameView extends View {
    public GuideFrame guideFrame;
    public Paint maskPaint;

    public GuideFrameView(Context context) {
        this(context, null);
    }

    public GuideFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    /**
     * Private, so outside callers go through updateGuideFrame, which also invalidates.
     */
    private void setGuideFrame(GuideFrame guideFrame) {
        this.guideFrame = guideFrame;
    }

    public void updateGuideFrame(GuideFrame guideFrame) {
        setGuideFrame(guideFrame);
        invalidate();
    }

    /**
     * Each band is half the leftover width; for example, a 1920 x 1080 view with 4:3 gives a frame
     * width of 1440, so the bands cover 0-240 and 1680-1920.
     */
    public final void drawMask(Canvas canvas, int width, int height) {
        // Both values are zero only when onDraw hit the default branch, which is how GUIDE_NONE
        // draws nothing.
        if (width == 0 && height == 0) {
            return;
        }
        float w = (getWidth() - width) >> 1;
        canvas.drawRect(0, 0, w, height, maskPaint);
        canvas.drawRect(getWidth() - w, 0, getWidth(), height, maskPaint);
    }

    public final void initState() {
        setGuideFrame(GuideFrame.GUIDE_NONE);
        initPaint();
    }

    public final void initPaint() {
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(ResourceUtils.getColor(getResources(),R.color.com_color_black_50, null));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = 0;
        switch (guideFrame) {
            case GUIDE_4_3:
                width = height * 4 / 3;
                break;
            case GUIDE_16_9:
                width = height * 16 / 9;
                break;
            case GUIDE_9_16:
                width = height * 9 / 16;
                break;
            case GUIDE_1_82:
                // The float product is truncated to int, so 1080 x 1.82 gives 1965.
                width = (int) (height * 1.82f);
                break;
            default:
                // Height is zeroed together with the untouched width of 0, so drawMask returns
                // early.
                height = 0;
                break;
        }

        drawMask(canvas, width, height);
    }
}
