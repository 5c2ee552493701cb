/*
 * Runs the feedback form: it reads and writes a FeedbackViewModel that it gets through
 * ViewModelLocator with the host activity, so other screens that look it up the same way can share
 * it. The chosen feedback type in viewModel.type decides which text field enables the submit
 * button. The view model's LiveData fields drive the form: the record being edited, the waiting
 * dialog, confirm dialogs, toasts, and closing the activity after a successful commit. Clicks in
 * the layout reach EditClickHandler, which opens choice popups and passes the chosen values, or
 * the whole form, back to the view model.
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
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;

import feedback2.FeedbackViewModel;

import app.ui.help.ChoosePopupHelper;

import java.util.Arrays;

import app.binding2.MeFeedbackEditFragBinding;

import nav.DoubleClickGuard;

public class FeedbackEditFragment extends BaseFragment {

    public MeFeedbackEditFragBinding binding;
    public FeedbackViewModel viewModel;

    /**
     * Shared by etTitle and etTitleDevice, so an edit in either field re-checks the submit button
     * for the current type; if no type is set, the button is left as it is.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            FeedbackSet.Type type = viewModel.type.getValue();
            if (type == null) {
                return;
            }
            switch (type) {
                case ADVICE:
                case OTHER:
                    // ADVICE and OTHER need only a non-blank etTitle: a title of "  " trims to ""
                    // and disables the button.
                    binding.tvCommit.setEnabled(!TextUtils.isEmpty(binding.etTitle.getText().toString().trim()));
                    break;
                // FIRMWARE also needs a selected product, so updateSubmitButton checks both.
                case FIRMWARE:
                    updateSubmitButton();
                    break;
                case SOFTWARE:
                    binding.tvCommit.setEnabled(!TextUtils.isEmpty(binding.etTitleDevice.getText().toString().trim()));
                    break;
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.me_feedback_edit_frag;
    }

    @Override
    public void afterAttach(Context context) {
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Runs on every creation of this fragment, before afterViewCreated loads products or an
        // existing feedback into the shared model.
        viewModel.reset();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (MeFeedbackEditFragBinding) DataBindingUtil.inflate(inflater, R.layout.me_feedback_edit_frag, container, false);
        binding.setLifecycleOwner(this);
        // The layout's viewModel variable gets the click handler, not FeedbackViewModel; the model
        // is set as contentModel in afterViewCreated.
        binding.setViewModel(new EditClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image list handles results from the pickers it starts, since setFragment gives it
        // this fragment; a nonzero return is treated as a string resource id and posted to
        // toastRes, which the observer shows as a toast.
        int code = binding.rvImages.handleActivityResult(requestCode, resultCode, data);
        if (code != 0)
            viewModel.toastRes.setValue(code);
    }

    @Override
    public void afterDestroyView() {
        // Observers use getViewLifecycleOwner(), so they stop with the view; callbacks that
        // outlive it would see a null binding.
        binding = null;
    }

    @Override
    public void afterViewCreated(View root, @Nullable Bundle savedInstanceState) {
        binding.setContentModel(viewModel);
        viewModel.loadProducts(true);

        // The optional navigation argument carries a Feedback to edit; when it is absent or null
        // the form starts empty.
        if (getArguments() != null) {
            Feedback feedback = FeedbackEditFragmentArgs.fromBundle(getArguments()).getFeedback();
            if (feedback != null) {
                viewModel.loadFeedbackForEdit(feedback);
            }
        }

        viewModel.editingFeedback.observe(getViewLifecycleOwner(), feedback -> {
            if (feedback != null) {
                // Blank content or contact, such as "   ", is shown as an empty field; other
                // values are kept untrimmed.
                String question = TextUtils.isEmpty(feedback.getContent().trim()) ? "" : feedback.getContent();
                String answer = TextUtils.isEmpty(feedback.getContact().trim()) ? "" : feedback.getContact();
                binding.etTitle.setText(feedback.getTitle());
                binding.etContent.setText(question);
                // Both field sets get the same title and content, so the record shows whichever
                // layout the type uses.
                binding.etTitleDevice.setText(feedback.getTitle());
                binding.etContentDevice.setText(question);
                binding.etContact.setText(answer);
                if( !TextUtils.isEmpty(feedback.getImages()) ) {
                    // Only the whole string is trimmed before splitting, so " a.jpg,b.jpg " gives
                    // "a.jpg" and "b.jpg", but "a.jpg, b.jpg" keeps the space before "b.jpg".
                    String[] images = feedback.getImages().trim().split(",");
                    binding.rvImages.setImages(Arrays.asList(images));
                }
            }
        });
        viewModel.submitting.observe(getViewLifecycleOwner(), submitting -> {
            if (submitting) {
                WaitingDialog.showNonCancelable(getActivity());
            } else {
                WaitingDialog.dismissWaiting();
            }
        });
        viewModel.message.observe(getViewLifecycleOwner(), message -> {
            showConfirmDialog(this, message);
        });
        viewModel.toastRes.observe(getViewLifecycleOwner(), toast -> {
            showToast(this, toast);
        });
        viewModel.commitSuccess.observe(getViewLifecycleOwner(), succ -> {
            // The activity closes only when the commit succeeded and DoubleClickGuard does not
            // report a fast click for this fragment.
            if (succ && !DoubleClickGuard.isFragmentFastClick(this))
                ActivityCompat.finishAfterTransition(requireActivity());
        });
        binding.rvImages.setFragment(this);
        bindListeners();
    }

    public static void showToast(FeedbackEditFragment fragment, @StringRes Integer toast) {
        ToastUtil.show(ResourceUtil.getString(fragment.requireContext(), toast));
    }

    public static void showConfirmDialog(FeedbackEditFragment fragment, String message) {
        ConfirmDialog.ofTitleMessage(message, null).showDialog(fragment.getChildFragmentManager());
    }

    /**
     * A product change only matters for FIRMWARE, the one type whose submit rule depends on the
     * product.
     */
    private void bindListeners() {
        binding.etTitle.addTextChangedListener(textWatcher);
        binding.etTitleDevice.addTextChangedListener(textWatcher);
        viewModel.product.observe(getViewLifecycleOwner(), product -> {
            if (viewModel.type.getValue() == FeedbackSet.Type.FIRMWARE) {
                updateSubmitButton();
            }
        });
    }

    public final void updateSubmitButton() {
        // A null product counts as an empty model title, so the button stays disabled until a
        // product with a title is chosen and etTitleDevice is not blank.
        String modle = viewModel.product.getValue() == null ? "" : viewModel.product.getValue().title;
        binding.tvCommit.setEnabled(!TextUtils.isEmpty(modle) && !TextUtils.isEmpty(binding.etTitleDevice.getText().toString().trim()));
    }

    public class EditClickHandler {

        public void onSubmitClick(View view, Feedback feedback) {
            // Both field sets and the image list go to the view model untrimmed; the view model
            // picks what the current type needs.
            viewModel.submitFeedback(view.getContext(), feedback, binding.etTitle.getText().toString(), binding.etContent.getText().toString(), binding.etTitleDevice.getText().toString(), binding.etContentDevice.getText().toString(), binding.etContact.getText().toString(), binding.rvImages.getImages());
        }

        public void onCloseClick(View view) {
            if (!DoubleClickGuard.isFastClick(view))
                ActivityCompat.finishAfterTransition(requireActivity());
        }

        public void onCategoryClick(View view) {
            // The popup gets the current label text and colours, and the chosen item goes to
            // selectAdviceType.
            ChoosePopupHelper.showChoosePopupWithResIds(
                     getContext(),
                     view,
                    binding.tvAdviceType.getText().toString(),
                    binding.tvAdviceType.getTextColors(),
                    viewModel.adviceStringRes,
                     c -> outerFragment().viewModel.selectAdviceType(c));
        }

        public void onModelClick(View view) {
            // Products are loaded with false here, while afterViewCreated uses true; the popup
            // then lists viewModel.productTitles.
            viewModel.loadProducts(false);
            ChoosePopupHelper.showChoosePopup(
                    getContext(),
                    view,
                    binding.tvDeviceModel.getText().toString(),
                    binding.tvDeviceModel.getTextColors(),
                    viewModel.productTitles,
                     c -> outerFragment().viewModel.selectProduct(c));
        }

        public void onVersionClick(View view) {
            // Versions are loaded before the popup lists viewModel.versionNames.
            viewModel.loadVersions(false);
            ChoosePopupHelper.showChoosePopup(
                    getContext(),
                    view,
                    binding.tvDeviceVersion.getText().toString(),
                    binding.tvDeviceVersion.getTextColors(),
                    viewModel.versionNames,
                    c ->outerFragment().viewModel.selectVersion(c));
        }

        public void onImageClick(View view) {
            // Scroll the clicked view into sight above the submit button
            int top = view.getTop() + DensityUtil.dpToPx(210.0F);
            // Scrolls only downward: if the view's top is 300 px and 210 dp is 420 px, top is 720;
            // with a 500 px scroll view and a 100 px button, i is 120, so the view scrolls to 120
            // only if it is above that now.
            int i = top - binding.svContent.getHeight() - binding.tvCommit.getHeight();
            if (i > binding.svContent.getScrollY())
                binding.svContent.scrollTo(0, i);

            ChoosePopupHelper.showChoosePopupWithResIds(
                    getContext(),
                    view,
                    binding.tvAppearRate.getText().toString(),
                    binding.tvAppearRate.getTextColors(),
                    viewModel.rateStringRes,
                     c -> outerFragment().viewModel.selectRate(c)
                    );
        }

        /**
         * Returns the enclosing fragment, which the popup callbacks use to reach the view model.
         */
        private FeedbackEditFragment outerFragment() {
            return FeedbackEditFragment.this;
        }
    }



}
