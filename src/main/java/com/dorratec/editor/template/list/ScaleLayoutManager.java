/*
 * Scales and fades each laid-out child of a linear list by how far its leading edge sits from the
 * list's origin. Children offset by zero are drawn at maxScale and maxAlpha, and children offset
 * by a full item length or more are drawn at minScale and minAlpha. Both scroll overrides let the
 * parent move the children first and then run transformChildren, so the effect tracks every scroll
 * step. The four public bounds are shared by the setters, resetChildren and transformChildren.
 */
package com.dorratec.editor.template.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 缩放布局管理器，根据子item的偏移动态改变item大小和透明度
 * 支持水平和垂直方向上的改变
 * 提供了设置缩放因子和透明度因子的最小、最大值
 */

public class ScaleLayoutManager extends LinearLayoutManager {

    /**
     * 缩放因子
     */
    public float minScale;
    /**
     * Used as the scale at zero offset, and as the lower bound that setMaxScale clamps against.
     */
    public float maxScale;

    /**
     * 透明度因子
     */
    public float minAlpha;
    public float maxAlpha;

    /**
     * Each constructor starts from the full range: scale and alpha run from 0 to 1.
     */
    public ScaleLayoutManager(Context context) {
        super(context);
        this.minScale = 0f;
        this.maxScale = 1f;
        this.minAlpha = 0f;
        this.maxAlpha = 1f;
    }

    public ScaleLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.minScale = 0f;
        this.maxScale = 1f;
        this.minAlpha = 0f;
        this.maxAlpha = 1f;
    }

    public ScaleLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.minScale = 0f;
        this.maxScale = 1f;
        this.minAlpha = 0f;
        this.maxAlpha = 1f;
    }

    /**
     * 设置最小缩放因子，小于0时取0
     */
    public ScaleLayoutManager setMinScale(float minScale) {
        this.minScale = minScale < 0 ? 0 : minScale;
        return this;
    }

    /**
     * 设置最大缩放因子，不小于当前最小缩放因子
     */
    public ScaleLayoutManager setMaxScale(float maxScale) {
        // This compares with the current minScale, so call setMinScale before setMaxScale. With
        // min 0.8, setMaxScale(0.5) stores 0.8.
        this.maxScale = maxScale < minScale ? minScale : maxScale;
        return this;
    }

    /**
     * 设置最小透明度因子，小于0时取0
     */
    public ScaleLayoutManager setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha < 0 ? 0 : minAlpha;
        return this;
    }

    /**
     * 设置最大透明度因子，不小于当前最小透明度因子
     */
    public ScaleLayoutManager setMaxAlpha(float maxAlpha) {
        // As with scale, set the minimum first. After setMinAlpha(0.3), setMaxAlpha(0.1) stores
        // 0.3.
        this.maxAlpha = maxAlpha < minAlpha ? minAlpha : maxAlpha;
        return this;
    }

    /**
     * 恢复初始缩放、透明度设置
     */
    public void resetChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            // Uses the same pivot as transformChildren: the left edge and the vertical centre. Put
            // back to maxScale, each child shrinks toward that point in the same way it does while
            // scrolling.
            child.setPivotX(0);
            child.setPivotY(child.getHeight() / 2);
            child.setScaleY(maxScale);
            child.setScaleX(maxScale);
            child.setAlpha(maxAlpha);
        }
    }

    /**
     * 对子item执行缩放化效果
     *
     * @param orientation 布局方向
     */
    public final void transformChildren(int orientation) {

        //计算垂直方向缩放、透明度设置
        if (orientation == RecyclerView.VERTICAL) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null) {
                    continue;
                }

                int top = child.getTop();
                int height = child.getHeight();

                //子item顶部偏移占自身高度的比例
                double fraction = Math.abs(top) * 1d / height;
                // Any offset past one item length clamps to 1, so such a child stays at the
                // minimum values. A zero-height child gives NaN or infinity here. NaN fails every
                // later comparison, so that child is left untouched.
                if (fraction > 1) fraction = 1;
                if (fraction < 0) fraction = 0;


                //缩放改变规则
                float curScale = (float) (maxScale - (maxScale - minScale) * fraction);
                //透明度改变规则
                float curAlpha = (float) (maxAlpha - (maxAlpha - minAlpha) * fraction);

                //子item尺寸:按比例缩放
                if (curScale >= minScale && curScale <= maxScale) {
                    child.setPivotX(0);
                    child.setPivotY(child.getHeight() / 2);
                    child.setScaleY(curScale);
                    child.setScaleX(curScale);
                }

                //item透明化：按比例过渡
                if (curAlpha >= minAlpha && curAlpha <= maxAlpha) {
                    child.setAlpha(curAlpha);
                }
            }
        }

        //计算水平方向缩放、透明度改变
        if (orientation == RecyclerView.HORIZONTAL) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null) {
                    continue;
                }

                int left = child.getLeft();
                int width = child.getWidth();

                //子item左侧偏移占自身宽度的比例
                double fraction = Math.abs(left) * 1d / width;
                if (fraction > 1) fraction = 1;
                if (fraction < 0) fraction = 0;

                //缩放改变规则
                float curScale = (float) (maxScale - (maxScale - minScale) * fraction);
                //透明度改变规则
                float curAlpha = (float) (maxAlpha - (maxAlpha - minAlpha) * fraction);

                //子item尺寸:按比例缩放
                if (curScale >= minScale && curScale <= maxScale) {
                    child.setPivotX(0);
                    // Even in the horizontal branch, the pivot stays at the left edge and vertical
                    // centre.
                    child.setPivotY(child.getHeight() / 2);
                    child.setScaleY(curScale);
                    child.setScaleX(curScale);
                }
                //item透明化：按比例过渡
                if (curAlpha >= minAlpha && curAlpha <= maxAlpha) {
                    child.setAlpha(curAlpha);
                }
            }
        }
    }

    /**
     * 按当前方向重新计算缩放化效果
     */
    public void refreshTransform() {
        // Useful after a layout pass, when no scroll has run yet to apply the transform.
        transformChildren(getOrientation());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int scrolled = 0;

        if (orientation == RecyclerView.HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        }

        // The transform runs after super moves the children, so it reflects positions after
        // this scroll step.
        // Nothing is consumed on the axis the list is not laid out along, though the transform
        // still runs.
        transformChildren(orientation);
        return scrolled;
    }

    /**
     * Follows the same order as scrollHorizontallyBy. Super scrolls only in a vertical list, and
     * the value returned is the distance super consumed. In a horizontal list that is 0.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        int scrolled = 0;

        if (orientation == RecyclerView.VERTICAL) {
            scrolled = super.scrollVerticallyBy(dy, recycler, state);
        }

        transformChildren(orientation);
        return scrolled;
    }
}
