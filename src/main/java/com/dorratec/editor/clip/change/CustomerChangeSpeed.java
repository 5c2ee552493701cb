/*
 * Draws the speed ruler as a horizontal RecyclerView whose ticks come from ChangeLineAdapter, with
 * the tick count following maxSpeedIndex. The presenter moves it with scrollByOffset, a relative
 * scroll in pixels, and with resetScroll, a jump back to position 0. Its layout manager lets it
 * scroll horizontally only while the scrollable flag is true.
 */
package com.dorratec.editor.clip.change;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.change.ChangeLineAdapter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import editor.template.EditorConstants;

public class CustomerChangeSpeed extends RecyclerView {

    public static final String TAG="CustomerChangeSpeed";

    public Paint linePaint;
    public Paint textPaint;
    /**
     * 12sp converted to pixels for the label paint.
     */
    public int textSize= DensityUtil.sp2px(12);
    public SpeedLayoutManager layoutManager;
    public ChangeLineAdapter tickAdapter;
    /**
     * Tick count. It starts at the number of speed values and is replaced by setMaxSpeedIndex.
     */
    public int maxSpeedIndex =EditorConstants.SPEED_VALUES.length;

    public CustomerChangeSpeed(Context context) {
        this(context,null);
    }

    public CustomerChangeSpeed(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once for each instance.
     */
    public CustomerChangeSpeed(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface OnSpeedSelectedListener{
        /**
         * 选中速度回调
         */
        void onSpeedSelected(float currentSpeed);
    }

    private void initView(Context context){
        linePaint=new Paint();
        linePaint.setColor(ResourceUtil.getColor(getResources(),R.color.com_edit_button_and_text,null));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.FILL);

        textPaint=new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setColor(ResourceUtil.getColor(getResources(),R.color.com_edit_button_press,null));
        layoutManager=new SpeedLayoutManager(context);
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        //速度刻度采用刻度平分
        tickAdapter=new ChangeLineAdapter(maxSpeedIndex);
        // The adapter starts with one tick count per allowed speed value.
        setAdapter(tickAdapter);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 滑动方法
     */
    public void scrollByOffset(int width){
        // Relative scroll. RecyclerView reports it through onScrolled, which is how the fragment's
        // offset counts presenter-driven moves. It does nothing while the layout manager's
        // scrollable flag is false.
        scrollBy(width,0);
    }

    /**
     * 恢复重置
     */
    public void resetScroll(){
        // Scrolls back to the first item; the fragment zeroes its own offset alongside.
        scrollToPosition(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full size offered by each measure spec, whatever the content asks for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    public void setMaxSpeedIndex(int index) {
        maxSpeedIndex=index;
        // The adapter's tick count changes with the number of allowed steps.
        tickAdapter.setFrameCount(index);
    }


    public class SpeedLayoutManager extends LinearLayoutManager{

        /**
         * When false, canScrollHorizontally returns false and the ruler ignores horizontal
         * scrolling.
         */
        public boolean scrollable=true;

        public SpeedLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollable;
        }
    }
}
