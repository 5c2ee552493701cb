/*
 * A RelativeLayout that keeps a single full-size ZYGPUDisplayView as its only child. Any addition
 * breaking that rule removes all children and adds a fresh display view, which lets getDisplayView
 * cast child 0.
 */
package com.dorratec.mediaedit.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zy.gpunodeslib.ZYGPUDisplayView;

import app.util.Logger;

/**
 * 类描述： 对 ZYGPUDisplayView 的包装
 */
public class ZyDisplayWrapperView extends RelativeLayout {

    public static final String TAG = "ZyGpuWrapperView";
    public Context context;

    public ZyDisplayWrapperView(Context context) {
        this(context,null);
    }

    public ZyDisplayWrapperView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ZyDisplayWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before resetDisplayView, which builds the child from this field.
        this.context = context;
        resetDisplayView();
    }

    /**
     * addView here re-enters onViewAdded; with one display view the check passes, which ends the
     * cycle.
     */
    public final void resetDisplayView(){
        removeAllViews();
        ZYGPUDisplayView view = new ZYGPUDisplayView(context);
        view.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(view);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        View displayView = getChildAt(0);
        // Adding anything else leaves two children, so both the new child and the old display view
        // are discarded.
        if(getChildCount() != 1 || !(displayView instanceof ZYGPUDisplayView)){
            Logger.error(TAG,"ZyGpuViewWrapper只能包含一个且只能是ZYGPUDisplayView");
            resetDisplayView();
        }
    }

    public ZYGPUDisplayView getDisplayView(){
        return (ZYGPUDisplayView) getChildAt(0);
    }
}
