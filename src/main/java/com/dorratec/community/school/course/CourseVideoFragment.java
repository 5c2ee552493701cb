/*
 * Adapts the works video player to the course page. Both full-screen transitions give the control
 * bar the same background and clear the overlay background. setListeners builds a presenter, reads
 * the gesture flag from the arguments and feeds the presenter each course update from the host
 * activity's QuestionViewModel.
 */
package com.dorratec.community.school.course;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.works.video.VideoContract;
import com.dorratec.community.community.works.video.VideoPresenterImpl;
import com.dorratec.community.community.works.video.WorksVideoFragment;

import community.viewmodel.QuestionViewModel;

public class CourseVideoFragment extends WorksVideoFragment {

    public QuestionViewModel viewModel2;

    public static CourseVideoFragment newInstance2() {
        return new CourseVideoFragment();
    }

    /**
     * The flag stored here is read back in setListeners; fragments made without arguments keep
     * useGesture as it is.
     */
    public static CourseVideoFragment newInstanceWithGesture2(boolean gesture) {
        CourseVideoFragment fragment = new CourseVideoFragment();
        Bundle args = new Bundle();
        args.putBoolean("useGesture", gesture);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void exitFullScreen() {
        // Entering and leaving full screen apply identical backgrounds, so the bar looks the same
        // in both modes.
        getControlBar().setBackground(ResourceUtil.getDrawable(requireContext(),
                R.drawable.shape_rectangle_works_control_bg));
        overlayLayout.setBackground(null);
    }

    @Override
    public void enterFullScreen() {
        getControlBar().setBackground(ResourceUtil.getDrawable(requireContext(),
                R.drawable.shape_rectangle_works_control_bg));
        overlayLayout.setBackground(null);
    }

    @Override
    public void setListeners() {
        presenter = new VideoPresenterImpl(this);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields false.
            useGesture = args.getBoolean("useGesture", false);
        }

        FragmentActivity activity = getActivity();
        // The host's own view model, on which CourseDetailActivity set the course id.
        viewModel2 = new ViewModelProvider(activity).get(QuestionViewModel.class);

        final VideoContract.VideoPresenter currentPresenter = presenter;

        // The observer is tied to the activity's lifecycle rather than the fragment's view, and
        // each course update reaches the presenter built in this method.
        viewModel2.getCourse().observe(activity,
                currentPresenter::setCourse);
    }
}
