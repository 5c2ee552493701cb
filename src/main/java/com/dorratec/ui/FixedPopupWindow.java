/*
 * Extends PopupWindow to reach its private fields and methods by reflection on some platform
 * versions. Each constructor passes straight to the parent. setIsLaidOutInScreen uses the public
 * call from API 29 and writes the private layout-in-screen field below that. update on API 24
 * alone is redone here by reading and writing the parent's private size, mode, view and
 * window-manager fields and by calling its private computeAnimationResource, computeFlags and
 * setLayoutDirectionFromAnchor. Each reflective helper prints and swallows its exceptions and
 * returns null, which update treats as 0 or as a step to skip.
 */
package com.dorratec.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * pop window位置修复
 */
public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow() {
    }

    public FixedPopupWindow(int width, int height) {
        super(width, height);
    }

    public FixedPopupWindow(View contentView) {
        super(contentView);
    }

    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public FixedPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public FixedPopupWindow(Context context) {
        super(context);
    }

    public FixedPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixedPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    private Object execMethod(String methodName, Class[] paramTypes, Object[] args) {
        if (TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            Method method = getMethod(PopupWindow.class, methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(this, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private Method getMethod(Class cls, String methodName, Class[] paramTypes) throws Exception {
        try {
            try {
                return cls.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
                return cls.getMethod(methodName, paramTypes);
            }
        } catch (NoSuchMethodException e) {
            if (cls.getSuperclass() == null) {
                return null;
            } else {
                return getMethod(cls.getSuperclass(), methodName, paramTypes);
            }
        }
    }

    @Nullable
    private Object getParam(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        try {
            Field field = PopupWindow.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing field or a failed write is printed and ignored, leaving the field unchanged.
     */
    private void setParam(String name, Object value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        try {
            Field field = PopupWindow.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setIsLaidOutInScreen(boolean on) {
        // From API 29 the parent's public method is used; below that, the same private field is
        // written directly.
        if (Build.VERSION.SDK_INT >= 29) {
            super.setIsLaidOutInScreen(on);
        } else {
            setParam("mLayoutInScreen", on);
        }
    }

    /**
     * On API 24 the update is redone through reflection on PopupWindow's private state.
     */
    @Override
    public void update(int x, int y, int width, int height, boolean force) {
        if (Build.VERSION.SDK_INT != 24) {
            // Every version but 24 goes to the platform's update unchanged.
            super.update(x, y, width, height, force);
            return;
        }

        // Non-negative sizes are stored both as the last size and through setWidth or setHeight. A
        // negative width or height skips this.
        if (width >= 0) {
            setParam("mLastWidth", width);
            setWidth(width);
        }
        if (height >= 0) {
            setParam("mLastHeight", height);
            setHeight(height);
        }

        Object popupViewObject = getParam("mContentView");
        View contentView = popupViewObject instanceof View ? (View) popupViewObject : null;
        // When the popup is not showing or has no content view, the stored sizes are the only
        // change.
        if (!isShowing() || contentView == null) {
            return;
        }

        Object decorViewObject = getParam("mDecorView");
        View decorView = decorViewObject instanceof View ? (View) decorViewObject : null;
        final WindowManager.LayoutParams p = (WindowManager.LayoutParams) decorView.getLayoutParams();

        Object mWidthMode = getParam("mWidthMode");
        int widthSpec = mWidthMode != null ? (int) mWidthMode : 0;
        Object lastWidth = getParam("mLastWidth");
        int currentWidth = lastWidth != null ? (int) lastWidth : 0;
        // A negative width mode, a layout constant rather than pixels, replaces the stored width.
        if (widthSpec < 0) {
            currentWidth = widthSpec;
        }
        boolean needsUpdate = force;
        // Example: update(10, 20, 300, -1, false) with width mode 0 and p.width 250 sets p.width
        // to 300 and marks an update. The -1 height leaves p.height alone.
        if (width != -1 && p.width != currentWidth) {
            p.width = currentWidth;
            setParam("mLastWidth", currentWidth);
            needsUpdate = true;
        }

        Object mHeightMode = getParam("mHeightMode");
        int heightSpec = mHeightMode != null ? (int) mHeightMode : 0;
        Object lastHeight = getParam("mLastHeight");
        int currentHeight = lastHeight != null ? (int) lastHeight : 0;
        if (heightSpec < 0) {
            currentHeight = heightSpec;
        }
        if (height != -1 && p.height != currentHeight) {
            p.height = currentHeight;
            setParam("mLastHeight", currentHeight);
            needsUpdate = true;
        }

        if (p.x != x) {
            p.x = x;
            needsUpdate = true;
        }
        if (p.y != y) {
            p.y = y;
            needsUpdate = true;
        }

        // Animation and flags are recomputed by the parent's private methods. A null result from
        // reflection is taken as 0.
        Object anim = execMethod("computeAnimationResource", null, null);
        int newAnim = anim == null ? 0 : (int) anim;
        if (newAnim != p.windowAnimations) {
            p.windowAnimations = newAnim;
            needsUpdate = true;
        }

        Object flagsObject = execMethod("computeFlags", new Class[]{int.class}, new Object[]{p.flags});
        int newFlags = flagsObject == null ? 0 : (int) flagsObject;

        if (newFlags != p.flags) {
            p.flags = newFlags;
            needsUpdate = true;
        }

        // Only when something changed or force is set is the layout direction taken from the
        // anchor and the decor view laid out again with p. Without a window manager nothing is
        // pushed.
        if (needsUpdate) {
            execMethod("setLayoutDirectionFromAnchor", null, null);
            Object wmObject = getParam("mWindowManager");
            ViewManager windowManager = wmObject instanceof WindowManager ? (WindowManager) wmObject : null;
            if (windowManager != null) {
                windowManager.updateViewLayout(decorView, p);
            }
        }
    }

}
