/*
 * Shows the feedback entry screen, with the same FeedbackViewModel as the edit form got through
 * ViewModelLocator. Opening the view runs checkHasFeedback and binds the model; a type click
 * stores the type in the shared model and then opens the edit form, which reads it.
 */
package com.dorratec.community.me.help;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.community.R;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.playcommon.base.BaseFragment;

import feedback2.FeedbackViewModel;

import app.binding2.FeedbackFragBinding;

import nav.DoubleClickGuard;

public class FeedbackFragment extends BaseFragment {

    public FeedbackFragBinding binding;
    public FeedbackViewModel viewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.me_feedback_frag;
    }

    @Override
    public void afterAttach(Context context) {
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FeedbackFragBinding) DataBindingUtil.inflate(inflater, R.layout.me_feedback_frag, container, false);
        binding.setLifecycleOwner(this);
        // The layout's viewModel variable gets the click handler; the FeedbackViewModel is bound
        // as presenter.
        binding.setViewModel(new FeedbackClickHandler());
        return binding.getRoot();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterViewCreated(View root, @Nullable Bundle savedInstanceState) {
        viewModel.checkHasFeedback();
        binding.setPresenter(viewModel);
    }

    public class FeedbackClickHandler {
        public void onBackClick(View view) {
            ActivityCompat.finishAfterTransition(getActivity());
        }

        public void onTypeClick(View view, FeedbackSet.Type type) {
            // The type is set before navigating because the edit form's submit rules read
            // viewModel.type, and do nothing while it is null.
            viewModel.type.setValue(type);
            DoubleClickGuard.navigate(view, R.id.feedbackEditFragment);
        }

        public void onListClick(View view) {
            DoubleClickGuard.navigate(view, R.id.feedbackListFragment);
        }
    }
}
