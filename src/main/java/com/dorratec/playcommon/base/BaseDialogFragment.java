/*
 * Base dialog fragment that gives subclasses an optional layout, a fixed init sequence,
 * orientation tracking, resume and dismiss hooks, and guarded show and dismiss calls. The window
 * is marked non-focusable while the view is set up, and focus is allowed again in onResume and
 * after showDialog. When tracking is enabled, a RotationListener built in onActivityCreated writes
 * each new rotation into orientation and calls applyOrientation, which subclasses override. The
 * listener is enabled on resume and disabled on pause. onViewCreated runs initView, initData,
 * initListeners and initExtras in that order.
 */
package com.dorratec.playcommon.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorratec.community.dialog.AgreePrivateDialog;
import com.dorratec.playcommon.R;

import ui.RotationListener;

import appdata.AccountInfoProvider;

public class BaseDialogFragment extends DialogFragment {
    public static final String TAG = "BaseDialogFragment";

    /**
     * Current orientation value passed to applyOrientation. It starts at 3 and is overwritten by
     * the rotation listener or by showWithOrientation.
     */
    public int orientation = 3;
    public RotationListener orientationListener;
    public ResumeListener resumeListener;
    public DismissListener dismissListener;

    public boolean isOrientationEnabled() {
        // Only AgreePrivateDialog and its subclasses skip orientation tracking.
        return !(this instanceof AgreePrivateDialog);
    }

    /**
     * Without an activity no listener is created, and onResume and onPause then skip it.
     */
    private void initOrientationListener() {
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }
        orientationListener = new RotationListener(context) {
            @Override
            public void onRotationChanged(int rotation) {
                orientation = rotation;
                applyOrientation(orientation);
            }
        };
    }

    public void applyOrientation(int orientation) {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag stays set until onResume or showDialog clears it, so the window does not take
        // focus during setup.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (isOrientationEnabled()) {
            initOrientationListener();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        context = AccountInfoProvider.wrap(context);
        super.onAttach(context);
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @StyleRes
    public int getStyleRes() {
        return R.style.DialogAnimationsFade;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means no layout, and the superclass's view is used instead.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    public void initView(View view) { }

    public void initData() { }

    public void initListeners(View root) {}

    public void initExtras(View root) {}

    public String getDialogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window animation style comes from getStyleRes, which is the fade style unless a
        // subclass overrides it.
        getDialog().getWindow().getAttributes().windowAnimations = getStyleRes();
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        initView(view);
        initData();
        initListeners(view);
        initExtras(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationListener != null) {
            orientationListener.enable();
        }
        if (resumeListener != null) {
            resumeListener.onResume();
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setResumeListener(ResumeListener resumeListener) {
        this.resumeListener = resumeListener;
    }

    public interface ResumeListener {
        void onResume();
    }

    @Override
    public void dismiss() {
        // Only dismiss while still attached to an activity
        if (getActivity() != null) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getActivity() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    public void showDialog(FragmentManager manager) {
        try {
            if (manager.isDestroyed()) {
                return;
            }
            String tag = getDialogTag();
            // Under the default tag, the dialog is not shown again if the manager already holds a
            // fragment with that tag. A subclass that overrides getDialogTag skips this check.
            if (tag.equals(getClass().getSimpleName())) {
                if (manager.findFragmentByTag(tag) == null) {
                    super.show(manager, tag);
                }
            }
            else {
                super.show(manager, tag);
            }
            // Running the pending transaction makes the dialog and its window exist now. The lines
            // below can then copy the activity's system UI visibility to the dialog and clear the
            // non-focusable flag.
            manager.executePendingTransactions();
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getDecorView().setSystemUiVisibility(
                        getActivity().getWindow().getDecorView().getSystemUiVisibility());
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        catch (Exception e) {
            // Any exception from showing is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /** Shows the dialog as showDialog does: never twice under the default tag, never on a destroyed manager. */
    public void showSafely(FragmentManager manager) {
        showDialog(manager);
    }

    /**
     * The orientation is stored before showing so that subclasses such as BaseDefaultContentDialog
     * can apply it when the dialog appears.
     */
    public void showWithOrientation(FragmentManager manager, int orientation) {
        this.orientation = orientation;
        showDialog(manager);
    }
}
