/*
 * Shows a dialog reporting a failed publish, with discard and retry buttons. The static `instance`
 * holds the current dialog, so callers can show it once, attach a listener afterwards through
 * bindListener, and dismiss it from anywhere. show must run before bindListener, or the listener
 * is dropped. Button clicks go to the OnFailedActionListener, and a Back key release dismisses the
 * dialog and passes Back on to the host activity.
 */
package com.dorratec.community.publish;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import binding.DialogPublishFailedBinding;

public class PublishFailedDialog extends BaseDialogFragment {
    /**
     * The only reference to the live dialog. show sets it and dismissDialog clears it, so
     * bindListener and dismissDialog do nothing while it is null.
     */
    public static PublishFailedDialog instance;
    public DialogPublishFailedBinding binding;
    public OnFailedActionListener listener;

    /**
     * True only when an instance exists, its platform Dialog has been created and that dialog is
     * visible. An instance that is created but not yet shown counts as not showing.
     */
    public static boolean isDialogShowing() {
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static PublishFailedDialog newInstance() {
        PublishFailedDialog dialog = new PublishFailedDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    public static void bindListener( OnFailedActionListener failedActionListener) {
        if (instance != null) {
            instance.setListener(failedActionListener);
        }
    }

    public static void show(FragmentActivity activity) {
        // Skips creating a dialog while one is visible, so repeated failures do not stack dialogs.
        // Otherwise a fresh instance replaces the old reference.
        if (isDialogShowing()) {
            return;
        }
        instance = newInstance();
        instance.showDialog(activity.getSupportFragmentManager());
    }

    public static void dismissDialog() {
        // getFragmentManager is null when the fragment is not attached. In that case the static
        // reference is kept rather than cleared.
        if (instance == null || instance.getFragmentManager() == null) {
            return;
        }
        // Allowing state loss lets the dismissal run even after the host has saved its instance
        // state.
        instance.dismissAllowingStateLoss();
        instance = null;
    }

    public void setListener(OnFailedActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_publish_failed;
    }

    @Override
    public void initView(View view) {
         binding = DialogPublishFailedBinding.bind(view);
        binding.discardButton.setOnClickListener( this::onDiscardClick);
       binding.retryButton.setOnClickListener( this::onRetryClick);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
         // The binding belongs to the view lifecycle, so it is dropped here and no views are held
         // after the view is destroyed.
         binding = null;
    }

    @Override
    public void initExtras(View view) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            // Touches outside no longer close the dialog. This listener returns true for every
            // non-Back key, which consumes it. For Back it returns false, leaving the event
            // unconsumed.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        PublishFailedDialog.this.dismissDialog();
                        // When the host is PublishWorksActivity, this reaches its onBackPressed,
                        // which asks the presenter to save a draft.
                        PublishFailedDialog.this.getActivity().onBackPressed();
                    }
                    return false;
                }
                return true;
            });
        }
    }

    public void onDiscardClick( View v) {
        // With no listener bound, the click is ignored.
        if (listener != null) {
            listener.onDiscard();
        }
    }

    public void onRetryClick( View v) {
        if (listener != null) {
            listener.onRetry();
        }
    }

    public interface OnFailedActionListener {
        void onDiscard();

        void onRetry();
    }
}
