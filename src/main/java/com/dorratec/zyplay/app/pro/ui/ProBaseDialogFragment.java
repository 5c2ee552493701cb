/*
 * Base for the pro-screen dialogs: it inflates the subclass layout, styles the window as an
 * undimmed fading panel at 55% by 65% of the screen, and keeps the dialog non-cancelable. Once the
 * activity is created it watches window focus, hiding the content and a pop tip when focus leaves,
 * and observes a fragment-scoped command stream that either dismisses the dialog or forwards
 * commands to handleCommand. Subclasses supply the layout and initViews and may override the hook
 * methods.
 */
package com.dorratec.zyplay.app.pro.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseAppCompatDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;
import com.dorratec.zyplay.app.pro.ui.manual.ProManualDialog;
import com.dorratec.zyplay.app.pro.ui.pop.PopTipDialog;

import app.control.CommandViewModel;

public abstract class ProBaseDialogFragment extends BaseAppCompatDialogFragment {

    public PopTipDialog popTipDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        // Runs here, after the view exists, because observeWindowFocus does nothing while
        // getView() is null.
        observeWindowFocus();
        observeCommands();
        // initViews runs last, after both observers are in place.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container);
    }

    // In onResume,to set the size
    @Override
    public void onResume() {
        super.onResume();
        applyWindowStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window starts non-focusable; showDialog clears this flag after copying the
        // activity's system UI visibility onto the dialog.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /** Whether the dialog shows a title bar of its own; the pro dialogs have none unless they say so. */
    public boolean hasTitleBar() {
        return false;
    }

    private void applyWindowStyle() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // These attribute edits only take effect through the setAttributes call at the end of
            // this block.
            window.getAttributes().dimAmount = 0;
            window.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
            setWindowSize(window);
            window.setNavigationBarColor(Color.TRANSPARENT);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_pro_base_menu, null);
            window.setBackgroundDrawable(drawable);
            window.setAttributes(window.getAttributes());
        }
    }

    public void setWindowSize(Window window) {
        Size windowSize = Windows.getScreenSize(requireContext());
        // A 2400 by 1080 screen gives 1320 by 702 pixels; subclasses can override this for another
        // size.
        window.setLayout((int) (windowSize.getWidth() * 0.55), (int) (windowSize.getHeight() * 0.65));
    }

    public final void observeWindowFocus() {
        if (getView() == null) return;
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                // The view may already be gone when the callback fires, so it is checked on every
                // call.
                if (getView() != null) {
                    if (hasFocus) {
                        getView().setVisibility(View.VISIBLE);
                        showPopTip();
                    } else {
                        // Losing focus hides the content, which also keeps observeCommands from
                        // passing commands to handleCommand until focus returns.
                        dismissPopTip();
                        getView().setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /** Pops the dialog up over the pro screen (see showDialog). */
    public void showPopup(FragmentManager manager) {
        showDialog(manager);
    }

    /** The same as {@link #showDialog}: the pro dialogs are shown with their class name as tag. */
    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    public void showDialog(FragmentManager manager) {
        // The simple class name as tag allows one shown instance per dialog class; a repeat call
        // skips show but still runs the steps below.
        String tag = this.getClass().getSimpleName();
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
        // Runs the show transaction now so getDialog() exists for the lines that follow.
        manager.executePendingTransactions();
        if (getDialog() != null && getDialog().getWindow() != null && getActivity() != null) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void observeCommands() {
        // ViewModelProvider(this) scopes the view model to this fragment, and the observer stops
        // with its lifecycle.
        CommandViewModel commandViewModel = new ViewModelProvider(this).get(CommandViewModel.class);
        commandViewModel.getCommandValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer command) {
                // Commands 12, 13 and 16 close any dialog whose isDismissable is true, before
                // visibility is checked; a dialog that opts out gets them through handleCommand
                // while visible.
                if (isDismissable()
                        && (command == 12 || command == 13
                        || command == 16)) {
                    dismissAllowingStateLoss();
                    return;
                }
                if (getView().getVisibility() == View.VISIBLE) {
                    handleCommand(command);
                }
            }
        });
    }

    /**
     * By default only command 7 closes the dialog and all others are ignored; subclasses override
     * this for their own commands.
     */
    public void handleCommand(int command) {
        if (command != 7) {
            return;
        }
        dismissAllowingStateLoss();
    }

    public boolean isDismissable() {
        // Only ProManualDialog opts out of closing on commands 12, 13 and 16.
        return !(this instanceof ProManualDialog);
    }

    public final void showPopTip() {
        if (!isPopTipAllowed()) {
            return;
        }
        // A new tip dialog is made on each focus gain and shown in the child fragment manager;
        // dismissPopTip closes the latest one.
        popTipDialog = new PopTipDialog();
        popTipDialog.showDialog(getChildFragmentManager());
    }

    public boolean isPopTipAllowed() {
        // AccessoryDialog never shows the pop tip.
        return !(this instanceof AccessoryDialog);
    }

    public final void dismissPopTip() {
        if (popTipDialog != null) {
            popTipDialog.dismiss();
        }
    }

}
