/*
 * Draws the strings in mSessions as a vertical index, spaced evenly from top to bottom. A touch's
 * Y position is mapped to an entry, which is drawn larger and bolder; the listener hears only when
 * the touched entry changes. Lifting the finger clears the highlight.
 */
package com.dorratec.accountcoreui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorratec.accountcore.R;
import com.dorratec.common.util.DensityUtil;

import ui.ViewColors;

public class SideBar extends View {
    private SessionChangeListener mOnTouchSessionChangedListener;

    private boolean mDark;

    /**
     * Height of each entry's slot in the layout math in onDraw and used to centre text; not the
     * paint's text size.
     */
    private int sessionHeight = DensityUtil.dp2px(10);//字体高度
    public String[] mSessions  = {"#"};
    private int mChoose        = -1;

    protected Paint mPaint       = new Paint();//画笔

    /**
     * No redraw here; the new colours appear on the next draw.
     */
    public void setDarkMode(boolean isDark) {
        this.mDark = isDark;
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = mChoose;
        final SessionChangeListener listener = mOnTouchSessionChangedListener;
        final int height = getHeight();
        // Truncates the share of height to an index: 27 entries, height 540, y 100 gives
        // 27*100/540 = 5. Out-of-range results are dropped below.
        final int c = (int) (mSessions.length * y / height);// 点击y坐标所占总高度的比例*mSessions长度 得到mSessions中的位置
        switch (action) {
            case MotionEvent.ACTION_UP:
                mChoose = -1;
                invalidate();
                break;
            default:
                // The callback fires only when the index changes, so moving within one entry does
                // not repeat it. ACTION_UP resets without a callback.
                if (oldChoose != c) {
                    if (c >= 0 && c < mSessions.length) {
                        if (listener != null) {
                            listener.onSessionChanged(mSessions[c]);
                        }
                        mChoose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the following move events coming to
        // this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度

        // n entries take n slots separated by n+1 equal gaps: height 400, slot 20, n 4 gives
        // (400-80)/5 = 64.
        int singleHeight = (height- sessionHeight *mSessions.length)/(mSessions.length+1);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical centre lands on the computed y.
        float offset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        for (int j = 0; j < mSessions.length; j++) {
            setPaintColor(false);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(30);
            if (j == mChoose) {
                setPaintColor(true);
                mPaint.setFakeBoldText(true);
            }
            //测量字符宽度
            float xPos = width / 2 - mPaint.measureText(mSessions[j]) / 2;
            //每个字符绘制中心的y坐标
            float yPos = sessionHeight /2f + offset + (sessionHeight * j + singleHeight * j + singleHeight);
            // 在指定位置画出该字符
            canvas.drawText(mSessions[j], xPos, yPos, mPaint);
            // reset clears every paint setting, which is why colour, typeface and size are set
            // again at the start of each pass.
            mPaint.reset();
        }
    }

    public void setPaintColor(boolean isChoose) {
        if(isChoose){
            // The chosen entry keeps the colour set by the earlier false call and only gets size
            // 50 instead of 30.
            mPaint.setTextSize(50);
        }else {
            mPaint.setColor(mDark?ViewColors.resolveColorFromView(this, R.color.com_color_white_60):ViewColors.resolveColorFromView(this, R.color.com_color_account_gray_light));
        }
    }

    public void setSideBarSessions(String[] sessions) {
        // A null array is ignored and the old entries stay.
        if (sessions == null)
            return;
        mSessions = sessions;
        postInvalidate();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingSessionChangedListener(SessionChangeListener l) {
        mOnTouchSessionChangedListener = l;
    }

    public SideBar(Context context) {
        super(context);
    }

    public interface SessionChangeListener {
        void onSessionChanged(String s);
    }
}
