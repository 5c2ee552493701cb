/*
 * Shows the upload progress of a work being published in a dialog that touches outside it cannot
 * close. A single static instance is kept: show creates one only when none is visible, and
 * dismissInstance dismisses it and clears the reference. Once the view is bound, initData observes
 * the works LiveData of the PublishTopicViewModel, and each update runs updateState, which moves
 * the bar and the percent label only while publishing. Both the back key and the action button
 * dismiss the dialog and pass back to the activity.
 */
package com.dorratec.community.publish;

import viewmodel.ViewModelLocator;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.playcommon.base.BaseDialogFragment;

import publish.PublishTopicViewModel;

import ui.binding.DialogPublishingBinding;

public class PublishingDialog extends BaseDialogFragment {
    public DialogPublishingBinding binding;
    public PublishTopicViewModel viewModel;

    public ProgressBar progressBar;
    public Button actionButton;
    public TextView statusText;

    /**
     * Shared by all callers; isDialogShowing, show and dismissInstance read and reset it.
     */
    public static PublishingDialog instance;

    public static boolean isDialogShowing(){
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static PublishingDialog newInstance(){
        PublishingDialog publishingDialog = new PublishingDialog();
        publishingDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return publishingDialog;
    }

    public static void show(FragmentActivity activity){
        // Keeps a second dialog from stacking; an instance that exists but isn't showing is
        // replaced.
        if (!isDialogShowing()){
            instance = newInstance();
            instance.showDialog(activity.getSupportFragmentManager());
        }
    }

    public static void dismissInstance(){
        // Without a fragment manager the dialog is not attached, so nothing is dismissed and the
        // reference is kept.
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    public static void forwardStateUpdate(PublishingDialog dialog, PublishWorks works) {
        dialog.updateState(works);
    }

    public final void updateState(PublishWorks works){
        // Null updates are ignored and other states leave the dialog as it is; e.g. a percent of
        // 42 sets the bar to 42 and the label to "42%".
        if (works == null) return;
        switch (works.getState()) {
            case STATE_PUBLISHING:
                progressBar.setProgress(works.getPercent());
                statusText.setText(works.getPercent() + "%");
                break;
            case STATE_FAILED:
                break;
            case STATE_NONE:
            case STATE_CANCEL:
                break;
            case STATE_SUCCESS:
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_publishing;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogPublishingBinding.bind(rootView);

        progressBar = binding.progressBar;
        actionButton = binding.actionButton;
        statusText = binding.statusText;

        // The action button acts as cancel.
        actionButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initData(){
        this.viewModel = ViewModelLocator.get(getActivity(), PublishTopicViewModel.class);

        // The observer is bound to this dialog's lifecycle, so it is removed when the dialog is destroyed.
        viewModel.getWorksLiveData().observe(this, this::updateState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view.
        binding = null;
    }

    @Override
    public void initExtras(View view) {
        if (getDialog() != null){
            // Outside touches don't close the dialog, and the back key is handled by the key
            // listener below.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // Back acts only on release, dismissing the dialog and passing back to the
                // activity; returning false lets the dialog also see back, while returning true
                // swallows every other key.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismissInstance();
                        getActivity().onBackPressed();
                    }
                    return false;
                }
                return true;
            });
        }
    }

    public void onCancelClick(View view) {
        // Skipped when the dialog is detached from its activity.
        if (getActivity() != null){
            dismissInstance();
            getActivity().onBackPressed();
        }
    }
}
