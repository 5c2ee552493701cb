/*
 * Shows a full-width, transparent loading dialog fragment and tracks the latest one in the static
 * current field. Every show variant goes through showInternal, which does nothing while current is
 * still on screen; otherwise it creates a new instance with the message in its arguments, sets its
 * cancelability and shows it. dismissWaiting and its aliases dismiss whatever current holds. A key
 * listener lets only the back key through and can forward it to the activity when allowBackPress
 * is set.
 */
package com.dorratec.playcommon.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import dialog.WaitingDialogDismisser;

/**
 * 显示加载中的对话框
 * 使用以下方法显示：
 * showWaiting
 * showWaitingWithMessage
 * showNonCancelable
 * showNonCancelableWithMessage
 * showAllowingBackPress
 * showAllowingBackPressWithMessage
 * <p>
 * 消失:
 * dismissWaiting
 */
public class WaitingDialog extends BaseDialogFragment {

    /**
     * The latest dialog shown. It is not cleared on dismissal, so isShowing7 checks its dialog
     * rather than testing for null alone.
     */
    public static WaitingDialog current;
    public final static String KEY_MESSAGE = "intent_extra_message";
    /**
     * When true, a back key press is also forwarded to the activity's onBackPressed.
     */
    public boolean allowBackPress = false;


    public static void showWaiting(FragmentActivity activity) {
        showInternal(activity, true, null);
    }

    public static void showWaitingWithMessage(FragmentActivity activity, String msg) {
        showInternal(activity, true, msg);
    }

    public static void showNonCancelable(FragmentActivity activity) {
        showInternal(activity, false, null);
    }

    public static void showNonCancelableWithMessage(FragmentActivity activity, String msg) {
        showInternal(activity, false, msg);
    }

    public static void showAllowingBackPress(FragmentActivity activity) {
        // If a dialog is already showing, showInternal returns early and the flag is set on that
        // existing dialog instead.
        showInternal(activity, true, null);
        current.setAllowBackPress(true);
    }

    public static void showAllowingBackPressWithMessage(FragmentActivity activity, String msg) {
        showInternal(activity, true, msg);
        current.setAllowBackPress(true);
    }

    /**
     * cancelable goes to DialogFragment.setCancelable, which governs the back key; outside touches
     * are disabled separately in onCreateDialog.
     */
    public static void showInternal(FragmentActivity activity, boolean cancelable, String msg) {
        if (isShowing7()) {
            return;
        }

        current = create(msg);
        current.setCancelable(cancelable);
        current.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * True only when current exists, has created its dialog and that dialog is visible. A dialog
     * that is not yet shown or is already dismissed gives false, so a new one is created.
     */
    public static boolean isShowing7() {
        return current != null && current.getDialog() != null && current.getDialog().isShowing();
    }

    public static WaitingDialog create(String msg) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static boolean isAllowBackPress(WaitingDialog s) {
        return s.allowBackPress;
    }

    /**
     * A null fragment manager means current is not attached, so there is nothing to dismiss.
     * dismissAllowingStateLoss lets this run even after the activity has saved its state.
     */
    public static void dismissWaiting() {
        if (current != null && current.getFragmentManager() != null) {
            current.dismissAllowingStateLoss();
        }
    }

    // The same calls under the names the account screens use.
    public static void showLoading(FragmentActivity activity) {
        showWaiting(activity);
    }

    public static void showLoadingDialog(FragmentActivity activity) {
        showWaiting(activity);
    }

    public static void showNotCancelable(FragmentActivity activity) {
        showNonCancelable(activity);
    }

    public static void showWithBackPress(FragmentActivity activity) {
        showAllowingBackPress(activity);
    }

    public static void dismissLoading() {
        dismissWaiting();
    }

    // ... and under the names the feedback screens use.
    public static void show(FragmentActivity activity) {
        showWaiting(activity);
    }

    public static void dismissDialog() {
        dismissWaiting();
    }

    public static void dismissCurrent() {
        dismissWaiting();
    }

    /**
     * The no-argument Handler posts to the calling thread's looper, so that thread needs a looper;
     * the task runs after delayMillis.
     */
    public static void dismissDelayed(long delayMillis) {
        new Handler().postDelayed(new WaitingDialogDismisser(0), delayMillis);
    }


    public void setAllowBackPress(boolean allowBackPress) {
        this.allowBackPress = allowBackPress;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle saveState) {

        Bundle bundle = getArguments();
        // A missing or null message comes back as the default "", so the text view is cleared
        // rather than given null.
        String msg = bundle.getString(KEY_MESSAGE, "");
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.TransparentStyle);
        dialog.setContentView(R.layout.dialog_waiting);
        TextView waitingTv = dialog.findViewById(R.id.waiting_tv);
        // If the layout has no waiting_tv, the message is skipped.
        if (waitingTv != null) {
            waitingTv.setText(msg);
        }
        dialog.setCanceledOnTouchOutside(false);
        setupBackKeyListener(dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a 2000 px screen at 3x density the height is 2000 - 300 = 1700 px. This runs in
        // onResume, once the dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 高度设置为屏幕高度减去 100dp
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    (Windows.getScreenSize(requireContext()).getHeight() - DensityUtil.dpToPx(100)));
        }
    }

    public final void setupBackKeyListener(AppCompatDialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                int BACK_KEY_CODE = KeyEvent.KEYCODE_BACK;
                // 返回键不拦截，其它按键全部拦截
                if (keyCode == BACK_KEY_CODE) {
                    // With allowBackPress set, the activity handles back first; returning false
                    // afterwards still lets the dialog process the key itself and cancel if it is
                    // cancelable.
                    if (isAllowBackPress(WaitingDialog.this)) {
                        if (WaitingDialog.this.getActivity() != null) {
                            WaitingDialog.this.getActivity().onBackPressed();
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            }
        });
    }


}
