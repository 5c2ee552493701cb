/*
 * Fragment that shows the motor strength picker. Its content view is bound once, which caches the
 * title text and the container. After the view exists, it sets the title, builds a CamStrengthView
 * list with a linear layout and a selectable adapter, connects a StrengthPresenterImpl to that
 * list and adds the list to the container. The back button and finishActivity close the host
 * activity.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ui.MotorStrengthAdapter;
import app.camera.ui.SelectableMotorStrengthAdapter;
import databinding.MotorStrengthBinding;
import app.databinding.TitleBarBinding;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.view.CamStrengthView;
import annotation.KeepAnnotation;

public class MotorStrengthFragment extends BaseFragment {

    public TextView titleView;
    public FrameLayout contentContainer;
    public MotorStrengthBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_motor_strength;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutRes; binding must happen here because
        // bindViews and afterViewCreated read the cached fields.
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = MotorStrengthBinding.bind(view);
        bindViews();
        return view;
    }

    @Override
    public void afterDestroy() {
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        setTitle();
        // The anonymous subclass supplies the list's layout manager and adapter by overriding
        // getLayoutManager and getRecyclerViewAdapter.
        CamStrengthView camStrengthView = new CamStrengthView(requireContext(), R.layout.view_black_card_motor_strength) {
            @Override
            @KeepAnnotation
            public RecyclerView.LayoutManager getLayoutManager() {
                return new LinearLayoutManager(MotorStrengthFragment.this.requireContext());
            }

            @Override
            @KeepAnnotation
            public MotorStrengthAdapter getRecyclerViewAdapter() {
                return new SelectableMotorStrengthAdapter();
            }
        };
        // The fragment keeps no reference to the presenter; the presenter's constructor hands it
        // to the view through setPresenter.
        new StrengthPresenterImpl(camStrengthView);
        contentContainer.addView(camStrengthView);
    }

    @Override
    public void afterDestroyView() {
        // Drops the binding when the view is destroyed, so it is not held past the view's
        // lifetime.
        binding = null;
    }

    private void bindViews() {
        MotorStrengthBinding binding = this.binding;
        TitleBarBinding titleBarBinding = binding.titleBarBinding;
        titleView = titleBarBinding.tvTitleText;
        contentContainer = binding.contentContainer;
        // The back button closes the host activity through BackClickListener.
        titleBarBinding.ibTitleLeft.setOnClickListener(new BackClickListener(this));
    }

    private void setTitle() {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.ptz_strength));
    }

    /**
     * Creates a new fragment.
     *
     * @return MotorStrengthFragment instance
     */
    public static MotorStrengthFragment newInstance() {
        return new MotorStrengthFragment();
    }

    public static void handleBackClick(MotorStrengthFragment fragment, View view) {
        fragment.finishActivity();
    }

    public void finishActivity() {
        // getActivity returns null once the fragment is detached, so finishing is skipped in that
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
