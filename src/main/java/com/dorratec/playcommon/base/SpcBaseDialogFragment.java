/*
 * Abstract dialog fragment base that inflates a subclass layout, configures the dialog window in
 * onStart, and reports show and dismiss to registered LifecycleCallback objects. Window position,
 * gravity and size come from overridable getters. Focusability and mode decide touch-outside
 * cancelling and the FLAG_NOT_FOCUSABLE flag. NoFocusWaitingDialog instances get their layout
 * wrapped in a FrameLayout and a wrap-content window instead of a fixed size. Callbacks get onShow
 * after showDialog and onDismiss once, on dismiss or detach, after which the list is dropped.
 */
package com.dorratec.playcommon.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.base.NoFocusWaitingDialog;
import com.dorratec.playcommon.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SpcBaseDialogFragment extends BaseAppCompatDialogFragment {
    /**
     * Optional suffix that getDialogTag appends to the class name.
     */
    public String tag;

    public boolean focusable = true;
    /**
     * Created lazily by addDismissCallback. Null means no callbacks, and the list is reset to null
     * after each dismiss notification.
     */
    public List<LifecycleCallback> dismissCallbacks;

    public abstract void initView();
    public abstract int getLayoutId();

    public static final int MODE_NORMAL = 0;
    public static final int MODE_TYPE1 = 1;
    public static final int MODE_TYPE2 = 2;

    public int getMode() {
        return MODE_NORMAL;
    }

    public abstract void onContentViewCreated(View contentView);

    public int getGravity() {
        return Gravity.CENTER;
    }

    public float getDimAmount() {
        return 0;
    }

    public int getWindowX() {
        return 0;
    }

    public int getWindowY() {
        return 0;
    }

    public final boolean isModeNormal() {
        return getMode() == MODE_NORMAL;
    }

    public final boolean isModeTypeOne() {
        return getMode() == MODE_TYPE1;
    }

    public final boolean isModeTypeTwo() {
        return getMode() == MODE_TYPE2;
    }

    public boolean isShowable() {
        return isAdded() && !isStateSaved();
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isOutsideTouchable() {
        return !isFocusable();
    }

    public final boolean isCancelableOnTouchOutside() {
        // Example: a focusable dialog is never cancelled by an outside touch, and a non-focusable
        // one is cancelled only in MODE_NORMAL.
        return isOutsideTouchable() && isModeNormal();
    }

    public boolean isNoFocusWaiting() {
        return this instanceof NoFocusWaitingDialog;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied on every start, so a change made through setFocusable takes
        // effect at the next start.
        applyWindowConfig();
    }

    public void applyWindowConfig() {
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().dimAmount = 0.0F;
            window.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
            window.getAttributes().x = getWindowX();
            window.getAttributes().y = getWindowY();
            window.getAttributes().gravity = getGravity();
            setWindowSize(window);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_spc_base_menu, null));
            // The flag added in onViewCreated is only cleared for focusable dialogs, and
            // non-focusable ones keep it.
            if (isFocusable()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            window.setAttributes(window.getAttributes());
        }
    }

    public void setWindowSize(Window window) {
        if (isNoFocusWaiting()) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // All other dialogs get a fixed window of 320 by 250 dp.
            window.setLayout(
                    DensityUtil.dp2px(320.0F),
                    DensityUtil.dp2px(250.0F)
            );
        }
    }

    public void showDialog(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        try {
            // The tag is the class name plus the optional suffix, so instances with different
            // suffixes are added under different tags.
            super.show(manager, getDialogTag());
            // Executing at once creates the dialog window, so its system UI visibility can match
            // the activity's right away.
            manager.executePendingTransactions();
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    if (getActivity() != null && getActivity().getWindow() != null) {
                        window.getDecorView().setSystemUiVisibility(
                                getActivity().getWindow().getDecorView().getSystemUiVisibility());
                    }
                    if (isFocusable()) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                }
            }
            // 通知监听
            if (dismissCallbacks != null) {
                for (LifecycleCallback cb : dismissCallbacks) {
                    cb.onShow();
                }
            }
        }
        catch (IllegalStateException e) {

        }
    }

    @Override
    public void dismiss() {
        // A detached dialog returns here without dismissing or notifying callbacks.
        if (!isAdded()) {
            return;
        }
        // After state is saved, the state-loss variant is used because a plain dismiss would throw
        // at that point.
        if (!isStateSaved()) {
            super.dismiss();
        }
        else {
            super.dismissAllowingStateLoss();
        }
        notifyDismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        notifyDismiss();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Callbacks are kept in insertion order, and a callback added twice is called twice.
     */
    public void addDismissCallback(LifecycleCallback callback) {
        if (dismissCallbacks == null) {
            dismissCallbacks = new ArrayList<>();
        }
        dismissCallbacks.add(callback);
    }

    public final void notifyDismiss() {
        if (dismissCallbacks != null) {
            for (LifecycleCallback cb : dismissCallbacks) {
                cb.onDismiss();
            }
            // Dropping the list means a later dismiss or onDetach notifies nothing, so each
            // registered callback hears onDismiss at most once.
            dismissCallbacks = null;
        }
    }

    public String getDialogTag() {
        if (tag == null) {
            return getClass().getSimpleName();
        } else {
            // Example: a subclass named MenuDialog with tag "2" gets "MenuDialog2", and with a
            // null tag it gets "MenuDialog".
            return getClass().getSimpleName() + tag;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView;
        if (isNoFocusWaiting()) {
            // The layout is inflated into a new FrameLayout, which is returned. Child 0 is the
            // layout's own root, and that is what onContentViewCreated receives.
            FrameLayout frameLayout = new FrameLayout(getContext());
            contentView = inflater.inflate(getLayoutId(), frameLayout);
            onContentViewCreated(((ViewGroup)contentView).getChildAt(0));
            return contentView;
        } else {
            contentView = inflater.inflate(getLayoutId(), container);
            onContentViewCreated(contentView);
            return contentView;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window stays non-focusable from view creation until applyWindowConfig or showDialog
        // clears the flag for focusable dialogs.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching without an earlier dismiss still notifies the callbacks, with the same
        // once-only reset as notifyDismiss.
        if (dismissCallbacks != null) {
            for (LifecycleCallback cb : dismissCallbacks) {
                cb.onDismiss();
            }
            dismissCallbacks = null;
        }
    }

    public interface LifecycleCallback {
        void onShow();
        void onDismiss();
    }
}
