/*
 * Keeps its own checked flag and selected state equal to each other, and pushes both down to its
 * direct children. setChecked forwards the flag to children that implement Checkable, then calls
 * setSelected when the two states differ. setSelected does the reverse for all children. Because
 * each side checks for a mismatch first, the two methods call each other at most once per change.
 */
package com.dorratec.zyplay.app.cam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 同步自身及子 View 的 checked 与 selected 状态
 */
public class CheckSelectLayout extends FrameLayout implements Checkable {

    public boolean checked;

    public CheckSelectLayout(Context context) {
        super(context);
    }

    public CheckSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckSelectLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void init() {
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before the children and selection are updated, so isChecked already
        // returns the new value when setSelected runs.
        this.checked = checked;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }

        // Stops the mutual recursion: setSelected will see checked equal to selected and will not
        // call back.
        if (isChecked() != isSelected()) {
            setSelected(isChecked());
        }

    }

    /**
     * Every direct child gets the selected state, not only Checkable ones. Non-Checkable children
     * therefore still follow the checked flag through selection.
     */
    @Override
    public void setSelected(boolean select) {
        super.setSelected(select);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setSelected(select);
        }

        if (isChecked() != isSelected()) {
            setChecked(isSelected());
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
