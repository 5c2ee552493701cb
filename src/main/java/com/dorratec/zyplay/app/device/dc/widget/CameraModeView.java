/*
 * Shows camera-mode labels as a vertical column that scrolls under the finger and snaps one label
 * to the middle. setChildView creates one TextView per (label, mode) pair and requests layout.
 * onMeasure sizes the group and fills `positions` with each child's center Y. onLayout places the
 * children at those centers, then scrolls to the default or current selection. Selection by tap,
 * drag release or selectNext goes through selectIndex, which scrolls, recolors and notifies the
 * listener.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.zyplay.app.device.dc.data.CameraMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机模式列表
 */
public class CameraModeView extends ViewGroup {

    public Context context;
    /**
     * Raw Y of the last touch event. It is shared by onInterceptTouchEvent and onTouchEvent.
     */
    public float lastTouchY = 0;
    public List<Pair<String, CameraMode>> modeItems;
    public int selectedIndex = 1;
    public int defaultColor;
    public int chooseColor;
    //设置默认模式
    public CameraMode defaultCameraMode = CameraMode.MODE_TAKE_VIDEO;
    //下次 onLayout 时选中默认模式
    public boolean pendingDefaultSelection;

    // 当前容器的高度
    public int viewHeight;

    /**
     * Center Y of each child in content coordinates. It is rebuilt on every measure and read by
     * onLayout, findNearestPosition and scrollToIndex.
     */
    public List<Integer> positions = new ArrayList<>();
    /**
     * Set to 40 px in initDefaults. A vertical move larger than this is taken away from the child
     * TextViews.
     */
    public float touchSlop;

    /**
     * 控件width
     */
    public int contentWidth;
    /**
     * 纵向模式
     */
    public boolean port;
    public int maxChildWidth;
    public int maxChildHeight;

    public boolean touchEnabled = true;

    public CameraModeView(Context context) {
        this(context, null);
    }

    public CameraModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
    }

    public final void initDefaults(Context context) {
        this.context = context;
        this.touchSlop = 40;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no children the group measures 0x0 and skips position computation.
        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        maxChildWidth = 0;
        maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            maxChildWidth = maxChildWidth > view.getMeasuredWidth() ? maxChildWidth : view.getMeasuredWidth();
            maxChildHeight = maxChildHeight > view.getMeasuredHeight() ? maxChildHeight : view.getMeasuredHeight();
        }
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mHeight = viewHeight;
        // In port mode the width is the tallest child's height; otherwise it is the widest child's
        // width. The height is always the full spec size.
        int mWidth = port ? maxChildHeight : maxChildWidth;

        contentWidth = mWidth;
        // 设置本身ViewGroup的大小
        setMeasuredDimension(mWidth, mHeight);
        // 动态计算每个child view的距离容器顶部的距离
        computePositions();
    }

    public final void computePositions() {
        positions.clear();
        // 上下边距： (总高度 - 3个item高度) / (3 + 1)
        int margin = (viewHeight - maxChildHeight * 3) / (3 + 1);
        int top = margin;
        // 遍历所有childView计算每一个childView距离容器顶部的距离
        for (int i = 0; i < getChildCount(); i++) {
            // 获取每一个child view
            View view = getChildAt(i);

            // 当前childView 高度
            int childWidth = view.getMeasuredWidth();

            // Outside port mode every slot is maxChildHeight tall. In port mode a slot uses the
            // child's measured width.
            if (!port) {
                childWidth = maxChildHeight;
            }
            // For example, with top 105 and a slot of 60, the center is 135 and the next top is
            // 270, giving a second center of 300.
            int dis = top + (childWidth >> 1);
            // 往下移动一个childView的高度 + 上下边距
            top = top + childWidth + margin;

            positions.add(dis);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int rightViewWidth = child.getMeasuredWidth();
            int rightViewHeight = child.getMeasuredHeight();

            // Relies on onMeasure having filled positions for the same children.
            int wlt = positions.get(i);

            int right = contentWidth;
            // Centers the child horizontally within contentWidth and vertically around its stored
            // center.
            int leftChild = (right - rightViewWidth) >> 1;
            int rightChild = (right + rightViewWidth) >> 1;

            child.layout(leftChild, wlt - (rightViewHeight >> 1), rightChild, wlt + (rightViewHeight >> 1));
        }
        // The default mode is selected only here, once positions exist, and this path notifies the
        // listener. Without a pending default, the view only scrolls to the current index.
        if (pendingDefaultSelection) {
            selectMode(defaultCameraMode);
            pendingDefaultSelection = false;
        } else
            scrollToIndex(selectedIndex);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A drag of more than touchSlop from the down point is intercepted. That moves
                // scrolling to this view instead of the TextView touch listeners, which would
                // otherwise consume it.
                if (Math.abs(ev.getRawY() - lastTouchY) > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While touch is disabled, events are consumed and ignored.
        if (!touchEnabled)
            return true;
        float touchY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is positive when the finger moves up, so the content scrolls up with it.
                int dy = (int) (lastTouchY - touchY);
                scrollBy(0, dy);
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_UP:
                selectIndex(findNearestPosition());
                break;
        }
        super.onTouchEvent(event);
        //返回true 表示消费该事件，要给 child view 事件时因该 return false
        return true;
    }

    public final int findNearestPosition() {
        // centerY is the visible middle in content coordinates. For example, with centers
        // 135/300/465, viewHeight 600 and scrollY 0, centerY is 300 and index 1 wins. At centerY
        // 220 the distance from 135 is 85, which is at least the half-gap of 82, so index 1 is
        // chosen.
        int centerY = getScrollY() + (viewHeight >> 1);
        int position = selectedIndex;
        if (centerY <= positions.get(0)) {
            return 0;
        }
        int last = positions.get(positions.size() - 1);
        if (centerY >= last) {
            return positions.size() - 1;
        }

        for (int i = 1; i < positions.size(); i++) {
            int curr = positions.get(i);
            int before = positions.get(i - 1);
            if (centerY <= curr && centerY >= before) {
                int dis = centerY - before;
                int thr = (curr - before) >> 1;
                if (dis >= thr)
                    position = i;
                else position = i - 1;
            }

        }
        return position;
    }

    /**
     * Out-of-range positions are ignored. Otherwise the view scrolls so the child's center meets
     * the view's middle; for example, center 465 with height 600 scrolls to 165.
     */
    public final void scrollToIndex(int position) {
        if (position < 0 || position > positions.size() - 1)
            return;
        int centerY = positions.get(position);
        int scrollY = centerY - (viewHeight >> 1);
        scrollTo(0, scrollY);
        refreshColors();
        invalidate();
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setChildView(List<Pair<String, CameraMode>> items) {
        if (items == null || items.size() == 0)
            return;
        //由于要获取 position size 要重新 measure ,需要等待 onLayout 再 execute
        pendingDefaultSelection = true;
        modeItems = items;
        List<String> list = new ArrayList<>();
        for (Pair<String, CameraMode> p : modeItems) {
            list.add(p.first);
        }
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding(5, 5, 5, 5);
            textView.setText(list.get(i));
            textView.setEnabled(true);
            textView.setLines(1);
            textView.setTextColor(Color.argb(255, 255, 255, 255));
            textView.setTextSize(16);
            // The tag carries the mode so the touch listener can select it without an index
            // lookup.
            textView.setTag(items.get(i).second);
            addView(textView);
            textView.setOnTouchListener((v, event) -> {
                CameraMode mode = (CameraMode) v.getTag();
                // DOWN is consumed so that this listener also receives the UP. A drag longer than
                // touchSlop is taken by the parent before the UP arrives.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    return true;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    selectMode(mode);
                    return true;
                }
                return false;
            });
        }
        if (list.size() > 2) {
            selectedIndex = 1;
        } else {
            selectedIndex = 1;
        }
        // Triggers measure and layout, where the pending default selection is applied.
        requestLayout();
    }

    public void setDefaultCameraMode(CameraMode defaultCameraMode) {
        this.defaultCameraMode = defaultCameraMode;
    }

    public void setColors(int defaultColor, int chooseColor) {
        this.defaultColor = defaultColor;
        this.chooseColor = chooseColor;
    }

    public void selectMode(CameraMode mode) {
        // Compares modes by identity. An absent mode changes nothing. A mode listed twice is
        // selected at each index in turn, so the last one wins and the listener fires once per
        // match.
        for (int i = 0; i < modeItems.size(); i++) {
            if (mode == modeItems.get(i).second) {
                selectIndex(i);
            }
        }
    }

    public final void selectIndex(int index) {
        // Out-of-range indexes are ignored and no callback is made.
        if (index < 0 || index >= modeItems.size()) return;
        selectedIndex = index;
        scrollToIndex(index);
        if (listener != null)
            listener.onItemSelected(modeItems.get(selectedIndex).second);
    }

    public void selectNext() {
        // The field is incremented before the modulo. For example, with 3 items and selectedIndex
        // 2 the next index is 3 % 3 = 0.
        int next = (++selectedIndex) % modeItems.size();
        selectIndex(next);
    }

    public final void refreshColors() {
        // A zero color counts as unset, so recoloring is skipped until setColors gives two
        // non-zero values.
        if (defaultColor == 0 || chooseColor == 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setTextColor(defaultColor);
        }
        // getChildAt returns null for an index beyond the children, hence the null check.
        TextView selected = ((TextView) getChildAt(selectedIndex));
        if (selected != null)
            selected.setTextColor(chooseColor);
    }

    public void setEnableTouch(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }


    public void setPort(boolean port) {
        // Changing orientation alters width and slot sizes, so a new measure and layout are
        // requested.
        this.port = port;
        requestLayout();
    }

    //----------------------------callback----------------------------

    public interface OnItemSelectedChangeListener {
        void onItemSelected(CameraMode mode);
    }

    public OnItemSelectedChangeListener listener;

    public void setOnItemSelectedChangeListener(OnItemSelectedChangeListener listener) {
        this.listener = listener;
    }
}
