/*
 * A JSWebView that passes each scroll-position change on to one optional listener, after the
 * superclass has handled it.
 */
package com.dorratec.playcommon.web;

import android.content.Context;
import android.util.AttributeSet;

import com.dorratec.component.widget.JSWebView;

public class ScrollWebView extends JSWebView {

    public ScrollWebView(Context context) {
        // Passing null attrs means no XML attributes or style are applied.
        super(context,null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCustomScrollChangeListener{
        /**
         * @param l Current horizontal scroll origin.
         * @param t Current vertical scroll origin.
         * @param oldl Previous horizontal scroll origin.
         * @param oldt Previous vertical scroll origin.
         */
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Holds only one listener: each set call replaces the previous one, and null turns forwarding
     * off.
     */
    public OnCustomScrollChangeListener scrollChangeListener;
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the change after the base view's own
        // handling.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollChangeListener != null)
            scrollChangeListener.onScrolled(l,t,oldl,oldt);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener onScrollChangeListener){
        this.scrollChangeListener = onScrollChangeListener;
    }

}
