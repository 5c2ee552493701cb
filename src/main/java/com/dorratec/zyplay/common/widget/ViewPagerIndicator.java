/*
 * Shows a row of page markers for a ViewPager plus one extra marker laid over them that slides
 * between positions as the user scrolls. setupWithViewPager attaches a page-change listener and,
 * through setPagerAdapter, a data-set observer on the pager's adapter, and each adapter change
 * rebuilds every marker through updateIndicators. Markers are drawable-backed views when both
 * itemWidth and itemHeight are positive, and DotView circles otherwise. All of them sit in an
 * inner RelativeLayout anchored bottom-centre and are placed only by leftMargin. While scrolling,
 * the listener moves the extra marker by the page position plus its fraction, multiplied by the
 * item pitch.
 */
package com.dorratec.zyplay.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.zyplay.R;

/**
 * 动态指示器
 */

public class ViewPagerIndicator extends RelativeLayout {
    public final int currentIndex;//当前指向脚标
    public int normalColor;//正常颜色
    public int indicatorColor;//选中颜色
    public int dotSize;//小圆点大小
    public int spacing;//间距大小
    public int itemWidth;//当每个item为drawable时，drawable的宽度
    public int itemHeight;//当每个item为drawable时，drawable的高度
    public Drawable normalDrawable;//正常显示的drawable
    public Drawable indicatorDrawable;//标示drawable
    public PagerAdapter adapter;//适配器
    public ViewPager viewPager;//viewpager,若没有使用vp，则没有动态指向动画效果
    public View indicatorView;//动态指向view
    public PageChangeListener pageChangeListener;//page切换监听器
    public AdapterObserver dataObserver;//数据监听
    public RelativeLayout container;//容器，所有指示器的容器

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentIndex = 0;
        initAttributes(context, attrs);
    }

    /**
     * 和ViewPager绑定使用
     *
     * @param viewPager 需要绑定的viewpager
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches the listener from any previous pager so that pager no longer moves this
        // indicator.
        if (null != this.viewPager && null != pageChangeListener) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        //Add our custom OnPageChangeListener to the ViewPager
        if (viewPager != null) {
            if (null == pageChangeListener) {
                // The one listener instance is reused across successive pagers.
                pageChangeListener = new PageChangeListener();
            }
            viewPager.addOnPageChangeListener(pageChangeListener);
            final PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter != null) {
                setPagerAdapter(pagerAdapter);
            } else {
                this.viewPager = null;
                setPagerAdapter(null);
            }
        }
    }

    /**
     * 初始化属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // The container is built in the constructor, so it exists before any adapter triggers a
        // rebuild.
        container = new RelativeLayout(getContext());
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(container, params);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
            // Without attrs, every size stays 0 and updateIndicators falls back to dot mode with
            // its own defaults.
            normalColor = typedArray.getColor(0, Color.WHITE);
            indicatorColor = typedArray.getColor(6, Color.DKGRAY);
            // getDimension returns pixels as a float, which the cast truncates.
            dotSize = (int) typedArray.getDimension(5, 0);
            spacing = (int) typedArray.getDimension(3, 0);
            itemWidth = (int) typedArray.getDimension(4, 0);
            itemHeight = (int) typedArray.getDimension(2, 0);
            normalDrawable = typedArray.getDrawable(1);
            indicatorDrawable = typedArray.getDrawable(7);
            typedArray.recycle();
        }
    }

    /**
     * 设置适配器
     *
     * @param pagerAdapter 适配器
     */
    private void setPagerAdapter(PagerAdapter pagerAdapter) {
        // The observer is moved off the old adapter first, so changes there stop rebuilding these
        // markers.
        if (null != adapter && null != dataObserver) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = pagerAdapter;
        if (null != adapter) {
            if (null == dataObserver) {
                dataObserver = new AdapterObserver();
            }
            adapter.registerDataSetObserver(dataObserver);
            // Markers are built at once, so indicatorView exists before any scroll callback reads
            // it.
            updateIndicators();
        } else {
            // A pager with no adapter yet has no pages: no items.
            container.removeAllViews();
        }
    }

    /**
     * 添加带背景的小条
     */
    public final void addDrawableItems() {
        // Clears the previous markers, including the old sliding one, before counting the pages
        // again.
        container.removeAllViews();
        final int count = adapter.getCount();
        LayoutParams defParams;
        for (int i = 0; i < count; i++) {
            View defItemVew = new View(getContext());
            defItemVew.setBackground(normalDrawable);
            defParams = new LayoutParams(itemWidth, itemHeight);
            // The pitch is itemWidth plus spacing: with width 20 and spacing 8, the margins are 0,
            // 28 and 56.
            defParams.leftMargin = i * (spacing + itemWidth);
            container.addView(defItemVew, defParams);
        }
        // The sliding marker is added last, so it draws above the normal item it covers and has
        // the same size.
        View indicatortItemVew = new View(getContext());
        indicatortItemVew.setBackground(indicatorDrawable);
        LayoutParams indicatorParams = new LayoutParams(itemWidth, itemHeight);
        // Without a pager the sliding marker stays at margin 0, over the first item.
        if (null != viewPager) {
            int currentItem = viewPager.getCurrentItem();
            indicatorParams.leftMargin = currentItem * (spacing + itemWidth);
        }
        container.addView(indicatortItemVew, indicatorParams);
        indicatorView = indicatortItemVew;
    }

    /**
     * 添加小圆点
     */
    public final void addDotItems() {
        container.removeAllViews();
        final int count = adapter.getCount();
        LayoutParams params;
        for (int i = 0; i < count; i++) {
            DotView dotView = new DotView(getContext());
            dotView.setColor3(normalColor);
            // WRAP_CONTENT lets DotView.onMeasure size each dot to its diameter.
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dotView.setRadius(dotSize);
            // dotSize is a radius, so the pitch is a diameter plus spacing: radius 4 and spacing 2
            // give margins 0, 10 and 20.
            params.leftMargin = (2 * dotSize + spacing) * i;
            container.addView(dotView, params);
        }
        DotView indicatorView = new DotView(getContext());
        indicatorView.setColor3(indicatorColor);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorView.setRadius(dotSize);
        if (null != viewPager) {
            int currentItem = viewPager.getCurrentItem();
            indicatorParams.leftMargin = currentItem * (2 * dotSize + spacing);
        }
        container.addView(indicatorView, indicatorParams);
        // The local variable shadows the field, so this is needed to store it.
        this.indicatorView = indicatorView;
    }

    /**
     * 更新指示器
     */
    public final void updateIndicators() {
        // Drawable mode needs both sizes positive; otherwise the dot defaults of 4 and 2 pixels
        // are written back into the fields and kept for later rebuilds.
        if (itemWidth > 0 && itemHeight > 0) {//当宽高大于0时
            addDrawableItems();
        } else {
            if (dotSize <= 0) {
                dotSize = 4;
            }
            if (spacing <= 0) {
                spacing = 2;
            }
            addDotItems();
        }
    }

    /**
     * 简单实现DataSetObserver 在数据更改时刷新指示器
     */
    public class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            ViewPagerIndicator.this.updateIndicators();
        }

        @Override
        public void onInvalidated() {
            // Invalidation is treated like a change: the markers are rebuilt from the adapter's
            // current count.
            ViewPagerIndicator.this.updateIndicators();
        }
    }

    /**
     * 监听页面跳转
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // indicatorView exists because setPagerAdapter builds the indicators with the adapter
            // that scrolling needs.
            RelativeLayout.LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
            int count = adapter.getCount();
            // Positions past the count wrap around to an item index.
            position = position % count;
            // Uses the same pitch as the matching builder: a dot's diameter, or itemWidth.
            int itemSize = (itemWidth <= 0 || itemHeight <= 0) ? dotSize * 2 : itemWidth;
            int actWidth = itemSize + spacing;
            // The pre-decrement turns count into the last index. There the offset is ignored, so
            // with 3 pages and position 2 the margin stays at 2 pitches and never slides past the
            // end.
            if (position == --count) {//如果是最后一个item
                params.leftMargin = position * actWidth;
            } else {
                // Worked example: pitch 10, position 1 and offset 0.5 give a margin of 15, halfway
                // between the second and third markers.
                params.leftMargin = (int) (position * actWidth + positionOffset * actWidth);
            }
            // Setting the params again is what makes the layout pick up the new margin.
            indicatorView.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 圆点的控件
     */
    public class DotView extends View {
        public Paint paint;//画笔
        public int radius;//圆点半径

        public DotView(Context context) {
            this(context, null, 0);
        }

        public DotView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
        }

        public void setHollow(boolean hollow) {
            if (hollow) {
                // A hollow dot is outlined only; otherwise it is filled and outlined.
                paint.setStyle(Paint.Style.STROKE);
            } else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            }
        }

        public void setColor3(int color) {
            paint.setColor(color);
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // The diameter is used only on axes measured AT_MOST; when neither axis is, the size
            // from super.onMeasure stands, so radius 4 under wrap content gives an 8x8 view.
            int measuredWidth = 2 * radius;
            int measuredHeight = 2 * radius;

            //At_Most 的方向使用圆点直径
            if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(measuredWidth, measuredHeight);
            } else if (widthMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(measuredWidth, heightSize);
            } else if (heightMode == MeasureSpec.AT_MOST) {
                setMeasuredDimension(widthSize, measuredHeight);
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Centring at (radius, radius) fits the circle exactly into the top-left 2r square of
            // the view.
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
