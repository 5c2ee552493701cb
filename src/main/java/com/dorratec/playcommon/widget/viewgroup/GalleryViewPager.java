/*
 * Wraps a ViewPager with a row of dots centred at the bottom, one dot per real page. Selecting a
 * page recolours the dots, with the position folded by the dot count so a cycling adapter's large
 * positions map onto real pages. Automatic turning is a runnable on the main-thread handler that
 * reposts itself each cycleTime while cycling is on. restartCycle keeps at most one such post
 * pending and posts only while the view is attached. The dot settings rebuild the whole row and
 * then reselect the current dot.
 */
package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of pictures (banners, guide pages) with a row of dots along its bottom that marks the
 * current page. The real page count is given with the adapter: a cycling adapter may report many
 * more positions and show page position % count. With setCycle it turns the page on its own every
 * cycle time.
 */
public class GalleryViewPager extends RelativeLayout {

    private final ViewPager viewPager;
    private final RelativeLayout indicator;
    /**
     * Bound to the main looper, so page turns run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int pageCount;
    private boolean cycle;
    /**
     * In milliseconds.
     */
    private long cycleTime = 3000;
    private int pointRadius;
    private int pointMargin;
    private int indicatorBottomMargin;
    /**
     * 0 in indicatorWidth or indicatorHeight means the dot uses twice pointRadius on that side.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int pointColorSelected = Color.WHITE;
    private int pointColorNormal = 0x80FFFFFF;
    private Drawable selectedDrawable;
    private Drawable normalDrawable;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // Stops reposting once cycling is off, or the adapter is gone or has one position or
            // fewer. A later restartCycle starts it again.
            if (cycle && adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the adapter's last position it wraps to 0.
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
                handler.postDelayed(this, cycleTime);
            }
        }
    };

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointRadius = dp(3);
        pointMargin = dp(6);
        indicatorBottomMargin = dp(10);

        viewPager = new ViewPager(context);
        // A generated id so the pager can be told apart from other views.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new RelativeLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps the dot row at the bottom centre, above indicatorBottomMargin.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = indicatorBottomMargin;
        addView(indicator, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change, by swipe or by the cycle, recolours the dots.
                selectDot(position);
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // ---- adapter ----

    /** Shows the adapter's pages; pageCount is the number of real pages (and dots). */
    public void setAdapter(PagerAdapter adapter, int pageCount) {
        // Must be set before buildDots, which creates this many dots.
        this.pageCount = pageCount;
        viewPager.setAdapter(adapter);
        buildDots();
        selectDot(viewPager.getCurrentItem());
        // Restarts the cycle timer so the first automatic turn comes a full cycleTime after the
        // new adapter.
        restartCycle();
    }

    public void setGalleryAdapter(PagerAdapter adapter, int pageCount) {
        setAdapter(adapter, pageCount);
    }

    public void setPagerAdapter(PagerAdapter adapter, int pageCount) {
        setAdapter(adapter, pageCount);
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void setCurItem(int item) {
        // Scrolls to the item with animation.
        viewPager.setCurrentItem(item, true);
    }

    public int getCurItem() {
        return viewPager.getCurrentItem();
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    // ---- cycling ----

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
        restartCycle();
    }

    public void setCycleTime(long cycleTime) {
        // Values below 1 ms become 1.
        this.cycleTime = Math.max(1, cycleTime);
        restartCycle();
    }

    private void restartCycle() {
        // Removing before posting means repeated calls never queue two page turns.
        handler.removeCallbacks(turnPage);
        // Posting only while attached. onAttachedToWindow posts later for a view that is not
        // attached yet.
        if (cycle && isAttachedToWindow()) {
            handler.postDelayed(turnPage, cycleTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the handler stops turning pages of a detached view.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    // ---- dots ----

    /** The layout holding one dot per page, in page order. */
    public RelativeLayout getIndicator() {
        return indicator;
    }

    public void setPointColorSelected(int color) {
        this.pointColorSelected = color;
        buildDots();
    }

    public void setPointRadius(int radius) {
        this.pointRadius = radius;
        buildDots();
    }

    public void setPointMargin(int margin) {
        this.pointMargin = margin;
        buildDots();
    }

    public void setIndicatorBottomMargin(int margin) {
        this.indicatorBottomMargin = margin;
        // Edits the live layout params of the dot row and sets them again so the new margin is
        // applied.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.bottomMargin = margin;
        indicator.setLayoutParams(params);
    }

    public void setIndicatorDrawables(Drawable selected, Drawable normal) {
        this.selectedDrawable = selected;
        this.normalDrawable = normal;
        buildDots();
    }

    /** Size of one dot; 0 takes twice the point radius. */
    public void setIndicatorSize(int width, int height) {
        this.indicatorWidth = width;
        this.indicatorHeight = height;
        buildDots();
    }

    private void buildDots() {
        indicator.removeAllViews();
        int width = indicatorWidth > 0 ? indicatorWidth : pointRadius * 2;
        int height = indicatorHeight > 0 ? indicatorHeight : pointRadius * 2;
        int previousId = View.NO_ID;
        // Each dot after the first sits right of the previous one by id and is spaced by
        // pointMargin, so the ids must be unique.
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            dot.setId(View.generateViewId());
            LayoutParams params = new LayoutParams(width, height);
            if (previousId != View.NO_ID) {
                params.addRule(RIGHT_OF, previousId);
                params.leftMargin = pointMargin;
            }
            indicator.addView(dot, params);
            previousId = dot.getId();
        }
        // New dots start with no background until a dot is selected.
        selectDot(viewPager.getCurrentItem());
    }

    private Drawable dotDrawable(boolean selected) {
        Drawable drawable = selected ? selectedDrawable : normalDrawable;
        if (drawable != null) {
            Drawable.ConstantState state = drawable.getConstantState();
            // A copy from the constant state, mutated, gives each dot its own drawable so their
            // states and bounds are separate. Without a constant state the given drawable is
            // returned itself.
            return state != null ? state.newDrawable().mutate() : drawable;
        }
        // With no custom drawable, the dot is a plain oval in the selected or normal colour.
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(selected ? pointColorSelected : pointColorNormal);
        return oval;
    }

    private void selectDot(int position) {
        int count = indicator.getChildCount();
        if (count == 0) {
            return;
        }
        // For example, with 3 dots, a cycling position of 7 gives 7 % 3 = 1, so the second dot is
        // selected.
        int selected = position % count;
        for (int i = 0; i < count; i++) {
            indicator.getChildAt(i).setBackground(dotDrawable(i == selected));
        }
    }
}
