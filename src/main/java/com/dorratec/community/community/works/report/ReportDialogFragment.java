/*
 * Shows a report dialog for one works item and acts as the view for a ReportPresenterImpl.
 * newInstance stores the item's id and type as arguments, and initData reads them into a new
 * presenter and fetches the activity-scoped CommunityViewModel. Pressing submit passes the checked
 * radio button's text and the typed reason to the presenter. The presenter then calls back into
 * showLoading, requestReport and finally onReportSuccess or onReportError. The dialog closes on
 * success, on cancel, or when the device turns to landscape.
 */
package com.dorratec.community.community.works.report;

import viewmodel.ViewModelLocator;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.widget.viewgroup.RelativeLayoutRadioGroup;

import app.callback.MessageCallback;

import ui.binding.ReportDialogBinding;

import ui.community.CommunityViewModel;

public class ReportDialogFragment extends BaseDialogFragment implements ReportContract.ReportView {


    public static final String ARG_WORKS_ID = "works_id";
    public static final String ARG_WORKS_TYPE = "works_type";
    public static final String CIRCLE_ARTICLE_TYPE = "circle_article";
    public static final String CIRCLE_TOPIC_TYPE = "circle_topic";
    public static final String SHARE_POST_TYPE = "share_post";
    public ReportDialogBinding binding;
    public RelativeLayoutRadioGroup reasonGroup;
    public EditText reasonInput;
    public ReportContract.ReportPresenter presenter;
    public CommunityViewModel viewModel;

    /**
     * Returns the label of the checked button as the reason type; a button must be checked, since
     * the looked-up view is used without a null check.
     */
    private String getSelectedReason() {
        RadioButton rb = reasonGroup.findViewById(reasonGroup.getCheckedRadioButtonId());
        return rb.getText().toString();
    }

    /**
     * Id and type go into the arguments bundle, which survives fragment re-creation, so initData
     * reads them from there rather than from fields.
     */
    public static ReportDialogFragment newInstance(int worksId, String worksType) {
        ReportDialogFragment dialogFragment = new ReportDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WORKS_ID, worksId);
        args.putString(ARG_WORKS_TYPE, worksType);
        dialogFragment.setArguments(args);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialogFragment;
    }

    @Override
    public void setPresenter(@NonNull ReportContract.ReportPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sizes the window from dimension resources; getDialog must already return a dialog, as only
     * its window is checked for null. onResume calls this, so the size is applied each time the
     * dialog comes back.
     */
    public final void updateDialogSize() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) ResourceUtil.getDimension(requireContext(), R.dimen.report_dialog_width),
                    (int) ResourceUtil.getDimension(requireContext(), R.dimen.report_dialog_height));
        }
    }

    /**
     * Hides the waiting indicator opened by showLoading before closing the report dialog itself.
     */
    @Override
    public void onReportSuccess() {
        WaitingDialog.dismissWaiting();
        dismiss();
    }

    @Override
    public void requestReport(int worksId, String worksType, String reasonType, String reason, MessageCallback callback) {
        viewModel.reportWorks(worksId, worksType, reasonType, reason, callback);
    }

    @Override
    public void showMessage(int resources) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comm_report;
    }

    /**
     * Unlike success, this leaves the report dialog open so the user can change the reason and
     * submit again.
     */
    @Override
    public void onReportError(String msg) {
        WaitingDialog.dismissWaiting();
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {
        WaitingDialog.showWaiting(getActivity());
    }

    @Override
    public void initView(View view) {
        binding = ReportDialogBinding.bind(view);
        reasonGroup = binding.reasonGroup;
        reasonInput = binding.reasonInput;
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void initData() {
        // Without arguments, the presenter gets id 0 and the default type set here; getString can
        // also give null when the key is absent.
        int worksId = 0;
        String worksType = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            worksId = arguments.getInt(ARG_WORKS_ID);
            worksType = arguments.getString(ARG_WORKS_TYPE);
        }
        presenter = new ReportPresenterImpl(this);
        presenter.setWorksId(worksId);
        presenter.setWorksType(worksType);
        // Fetched after the presenter is made; only requestReport uses it, and that runs only once
        // submit is pressed.
        viewModel = ViewModelLocator.get(getActivity(), CommunityViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //手机屏幕翻转时关闭dialog
        int orientation = newConfig.orientation;
        // Portrait changes keep the dialog; dismissAllowingStateLoss still works when the state
        // has already been saved.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDialogSize();
    }

    @Override
    public void initListeners(View view) {
        // Touches outside no longer close the dialog, so the cancel button becomes the on-screen
        // way out.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void onSubmitClicked(View view) {
        presenter.submit(getSelectedReason(), reasonInput.getText().toString());
    }

    public void onCancelClicked(View view) {
        dismiss();
    }
}
