/*
 * Lets the user append text and images to a feedback and submit them through the shared
 * FeedbackViewModel. The submit button is enabled only while there is at least one image or
 * non-blank text, and updateSubmitState recomputes this after every text edit and image change.
 * Image picking results come back through onActivityResult into the image view. Submitting calls
 * submitContent, and the observers show a waiting dialog, messages and toasts, and leave the
 * screen once commitSuccess becomes true.
 */
package com.dorratec.community.me.help;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;

import feedback2.BooleanObserver;
import feedback2.FeedbackViewModel;

import app.binding2.FeedbackEditAddFragBinding;

import nav.DoubleClickGuard;

public class FeedbackEditAddFragment extends BaseFragment  {

    public FeedbackViewModel viewModel;
    public FeedbackEditAddFragBinding binding;

    /**
     * message is a string resource id resolved with the fragment's context, so the fragment must
     * be attached.
     */
    public static void showErrorToast(FeedbackEditAddFragment fragment, int message) {
        ToastUtil.showToast(ResourceUtil.getString(fragment.requireContext(), message));
    }

    public static void showConfirmDialog(FeedbackEditAddFragment fragment, String msg) {
        // The text is passed as the first argument with null as the second, unlike the two-text
        // confirm dialogs on the detail screen.
        ConfirmDialog.newInstance(msg, null)
                .showDialog(fragment.getChildFragmentManager());
    }

    public final void updateSubmitState() {
        // For example no images and text "  " trims to empty, so the button is disabled; one image
        // with empty text enables it. Reads the binding, so it is valid only while the view
        // exists.
        binding.tvCommit.setEnabled(binding.rvImages.getImages().size() > 0 || !TextUtils.isEmpty(binding.etDes.getText().toString().trim()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.me_feedback_edit_add_frag;
    }

    @Override
    public void afterAttach(Context context) {
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new FeedbackEditAddClickHandler());
        return binding.getRoot();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image view gets the result; a non-zero return is treated as a string resource id and
        // posted to toastRes, which the observer below shows as a toast.
        int result = binding.rvImages.handleActivityResult(requestCode, resultCode, data);
        if (result != 0)
            viewModel.toastRes.setValue(result);
    }

    @Override
    public void afterViewCreated(View view, Bundle savedState) {

        // submitting (开始loading，结束loading)
        viewModel.submitting.observe(getViewLifecycleOwner(), submitting -> {
            if (submitting) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismissDialog();
            }
        });

        viewModel.message.observe(getViewLifecycleOwner(), msg -> showConfirmDialog(this, msg));
        viewModel.toastRes.observe(getViewLifecycleOwner(), res -> showErrorToast(this, res));
        viewModel.commitSuccess.observe(getViewLifecycleOwner(), success -> {
            // Only true pops the back stack; false keeps the user on this screen.
            if (success)
                DoubleClickGuard.popBackStack(this);
        });
        viewModel.submitObserved.observe(getViewLifecycleOwner(), new BooleanObserver(0));


        binding.etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after each edit so clearing the text disables the button again.
                updateSubmitState();
            }
        });
        // The image view is given this fragment, and its change listener rechecks the submit
        // state, so adding or removing an image updates the button just as text edits do.
        binding.rvImages.setFragment(this);
        binding.rvImages.setOnImageChangedListener(() -> updateSubmitState());
    }

    public class FeedbackEditAddClickHandler {

        public void onBackClick(View view) {
            DoubleClickGuard.navigateUp(view);
        }

        public void onSubmitClick(View view) {
            // The text is sent untrimmed, while the enable check trims it.
            viewModel.submitContent(binding.etDes.getText().toString(), binding.rvImages.getImages());
        }
    }
}
