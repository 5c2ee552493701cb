/*
 * Drives a motor strength panel of a horizontal preset list, pitch, yaw and roll regulators, a
 * lock toggle and an auto calibration action, tied to a StrengthViewModel and a StrengthContract
 * presenter. On first attach inflateLayout finds the child views, sets up the list, loads data and
 * registers listeners and observers once; each later attach only reloads data, and each detach
 * releases the presenter. User input goes to the view model, whose live values decide which
 * regulators show, their ranges and values, and whether they take clicks. The presenter must be
 * set before the view is attached, and the context must be a FragmentActivity.
 */
package com.dorratec.zyplay.app.cam.dialog.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.Range;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.dialog.SimpleCommonDialog;
import com.dorratec.zyplay.app.blackcard.set.strength.StrengthContract;
import com.dorratec.zyplay.app.blackcard.set.strength.StrengthViewModel;
import com.dorratec.zyplay.app.blackcard.widget.RegulateView;

import app.device.CalibrationImages;

import java.util.List;

import annotation.KeepAnnotation;

import camstrengthadapter.CamStrengthAdapter;

import app.camera.ui.MotorStrengthAdapter;

import viewmodel.ViewModelLocator;

/**
 * Strength panel with a preset list and pitch, yaw and roll regulators. Its content is inflated
 * when it is first attached, so the view fields stay null until then.
 */
public class CamStrengthView extends FrameLayout implements StrengthContract.StrengthView, LifecycleObserver {

    /**
     * Layout inflated into this view on its first attach.
     */
    @LayoutRes
    public int layoutId;

    public RecyclerView recyclerView;
    public ConstraintLayout customizeLayout;
    public TextView pitchLabel;
    public RegulateView pitchRegulate;
    public TextView yawLabel;
    public RegulateView yawRegulate;
    public TextView rollLabel;
    public RegulateView rollRegulate;
    public TextView autoCalibrationLabel;
    public CheckedTextView lockCheck;

    /**
     * Must be set through setPresenter before attach, since initViewModel and onDetachedFromWindow
     * both call it.
     */
    public StrengthContract.StrengthPresenter presenter;
    public MotorStrengthAdapter strengthAdapter;
    /**
     * Either given to the constructor or looked up from the activity in initViewModel; a given one
     * is kept.
     */
    public StrengthViewModel viewModel;

    public CamStrengthView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public CamStrengthView(@NonNull Context context, @LayoutRes int layoutId, StrengthViewModel viewModel) {
        super(context);
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    public static void applyPitchRange(CamStrengthView view, Range<Integer> limit) {
        if (limit != null) {
            view.pitchRegulate.setMaxValue(limit.max);
            // Max is set before min; a null limit leaves the current range as it is.
            view.pitchRegulate.setMinValue(limit.min);
        }
    }

    public static void applyYawRange(CamStrengthView view, Range<Integer> limit) {
        if (limit != null) {
            view.yawRegulate.setMaxValue(limit.max);
            view.yawRegulate.setMinValue(limit.min);
        }
    }

    public static void applyLockState(CamStrengthView view, Boolean lock) {
        if (lock != null) {
            // A locked state disables clicks on all three regulators and switches the lock text to
            // the unlock label; lock true gives setClickEnable(false) and a checked lockCheck.
            view.pitchRegulate.setClickEnable(!lock);
            view.yawRegulate.setClickEnable(!lock);
            view.rollRegulate.setClickEnable(!lock);

            view.lockCheck.setText(lock ? ResourceUtil.getString(view.getContext(), R.string.motor_unlock_customize) : ResourceUtil.getString(view.getContext(), R.string.motor_close_customize));
            view.lockCheck.setChecked(lock);
        }
    }

    public static void applyRollRange(CamStrengthView view, Range<Integer> limit) {
        if (limit != null) {
            view.rollRegulate.setMaxValue(limit.max);
            view.rollRegulate.setMinValue(limit.min);
        }
    }

    private FragmentActivity getActivity() {
        // Casts the context, so this view must be built with a FragmentActivity or the cast throws
        // ClassCastException.
        return (FragmentActivity) getContext();
    }

    private void initViewModel() {
        // Looked up only when none came through the constructor.
        if (viewModel == null) {
            viewModel = ViewModelLocator.of(getActivity(), StrengthViewModel.class);
        }
        // Runs on every call, so each attach reloads the view model before the presenter loads the
        // presets.
        viewModel.reload();

        presenter.loadStrengths();
    }

    private void setupRecycler() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses the overridable factory methods below, so a subclass can change the orientation or
        // the adapter.
        recyclerView.setLayoutManager(getLayoutManager());
        strengthAdapter = getRecyclerViewAdapter();
        recyclerView.setAdapter(strengthAdapter);
    }

    /**
     * Selection, presenter and view model are updated in that order; the strength sent is the
     * second part of the clicked pair, so position 2 sends getData().get(2).second.
     */
    public static void onStrengthItemClick(CamStrengthView cam, BaseQuickAdapter adapter, View _view, int position) {
        cam.strengthAdapter.setSelectedPosition(position);
        cam.presenter.onPositionSelected(position);
        cam.viewModel.setStrength(cam.strengthAdapter.getData().get(position).second);
    }

    public void onLockClick() {
        // Unlocking needs confirmation and happens only when the positive button is pressed;
        // locking happens at once.
        if (viewModel.isLocked()) {
            showConfirmDialog(ResourceUtil.getString(getContext(), R.string.motor_unlock_customize_title),
                    ResourceUtil.getString(getContext(), R.string.motor_unlock_customize_describe),
                    fragment -> viewModel.setLock(false));
        } else {
            viewModel.setLock(true);
        }
    }

    /**
     * 展示确定弹窗
     */
    public final void showConfirmDialog(String title, String content, SimpleCommonDialog.OnDialogButtonListener listener) {
        // Only the positive button gets the listener; cancel just closes the dialog.
        SimpleCommonDialog dialog = SimpleCommonDialog.newInstanceWithSize(title, content, ResourceUtil.getString(getContext(), R.string.cancel),
                ResourceUtil.getString(getContext(), R.string.ok), 0, 0);
        dialog.positiveListener = listener;
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    public final void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @KeepAnnotation
    public RecyclerView.LayoutManager getLayoutManager() {
        // Horizontal and not reversed.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @KeepAnnotation
    public MotorStrengthAdapter getRecyclerViewAdapter() {
        return new CamStrengthAdapter();
    }

    public void onAutoCalibrateClick() {
        // Calibration starts only after the user confirms.
        showConfirmDialog(ResourceUtil.getString(getContext(), R.string.motor_start_auto_cal),
                ResourceUtil.getString(getContext(), R.string.motor_auto_cal_describe),
                fragment -> viewModel.calibrate());
    }

    @Override
    public void showStrengths(List<Pair<String, Strength>> strengths) {
        strengthAdapter.setList(strengths);
    }

    @Override
    public String formatStrengthName(Strength strength) {
        return CalibrationImages.getStrengthLabel(getContext(), strength);
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // Moves the highlight only; unlike onStrengthItemClick it sends nothing to the view model.
        strengthAdapter.setSelectedPosition(selectedIndex);
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void setPresenter(@NonNull StrengthContract.StrengthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again: the content is already here, so only the data is loaded again.
        if (recyclerView == null) {
            // First attach: inflateLayout builds the content and calls initViewModel itself, so
            // listeners and observers are registered only once.
            inflateLayout(getContext(), layoutId);
        } else {
            initViewModel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter on every detach; the next attach loads again through
        // initViewModel.
        presenter.release();
    }

    public final void inflateLayout(@NonNull Context context, @LayoutRes int layoutId) {
        // Inflates with this view as parent, so the content is added here and root is this view.
        final View root = View.inflate(context, layoutId, this);

        recyclerView = root.findViewById(R.id.rv_motor_strength);
        customizeLayout = root.findViewById(R.id.view_customize);
        pitchLabel = root.findViewById(R.id.tv_pitch);
        pitchRegulate = root.findViewById(R.id.regulate_view_pitch);
        yawLabel = root.findViewById(R.id.tv_yaw);
        yawRegulate = root.findViewById(R.id.regulate_view_yaw);
        rollLabel = root.findViewById(R.id.tv_roll);
        rollRegulate = root.findViewById(R.id.regulate_view_roll);
        autoCalibrationLabel = root.findViewById(R.id.tv_automatic_calibration);
        lockCheck = root.findViewById(R.id.tv_lock_customize);

        // Custom init
        setupRecycler();
        // Order matters: setupRecycler creates strengthAdapter, initViewModel sets viewModel, and
        // observeViewModel needs both.
        initViewModel();
        // The activity is the lifecycle owner, so these observers follow the activity's lifecycle,
        // not attach and detach.
        observeViewModel(getActivity());

        // Set listeners
        lockCheck.setOnClickListener(clicked -> onLockClick());
        autoCalibrationLabel.setOnClickListener(clicked -> onAutoCalibrateClick());
    }

    public final void observeViewModel(LifecycleOwner owner) {
        strengthAdapter.setOnItemClickListener((adapter, _view, position) -> onStrengthItemClick(this, adapter, _view, position));
        // Each regulator change goes straight to the view model with the new value.
        yawRegulate.setOnValueChangeListener((oldValue, newValue) -> viewModel.setYaw(newValue));
        pitchRegulate.setOnValueChangeListener((oldValue, newValue) -> viewModel.setPitch(newValue));
        rollRegulate.setOnValueChangeListener((oldValue, newValue) -> viewModel.setRoll(newValue));

        viewModel.getConnected().observe(owner, connected -> {
            if (connected != null) {
                autoCalibrationLabel.setEnabled(connected);
            }
        });

        // With limits, the customize layout shows and the preset highlight is turned off; without
        // limits, the reverse.
        viewModel.getHasLimits().observe(owner, showCustomize -> {
            if (showCustomize != null) {
                setViewsVisible(showCustomize, customizeLayout);
                strengthAdapter.setShowSelection(!showCustomize);
            }
        });

        // Each axis flag shows or hides its label and regulator together.
        viewModel.getPitchLimitEnabled().observe(owner, pitchLimitEnabled -> {
            if (pitchLimitEnabled != null) {
                setViewsVisible(pitchLimitEnabled, pitchLabel, pitchRegulate);
            }
        });

        viewModel.getYawLimitEnabled().observe(owner, yawLimitEnabled -> {
            if (yawLimitEnabled != null) {
                setViewsVisible(yawLimitEnabled, yawLabel, yawRegulate);
            }
        });

        viewModel.getRollLimitEnabled().observe(owner, rollLimitEnabled -> {
            if (rollLimitEnabled != null) {
                setViewsVisible(rollLimitEnabled, rollLabel, rollRegulate);
            }
        });

        viewModel.getPitchLimit().observe(owner, limit -> applyPitchRange(this, limit));
        viewModel.getYawLimit().observe(owner, limit -> applyYawRange(this, limit));
        viewModel.getRollLimit().observe(owner, limit -> applyRollRange(this, limit));

        // Runs for each emitted value, so the regulators follow every change from the view model.
        viewModel.getPitchValue().observe(owner, value -> pitchRegulate.setDefaultValue(value));
        viewModel.getYawValue().observe(owner, value -> yawRegulate.setDefaultValue(value));
        viewModel.getRollValue().observe(owner, value -> rollRegulate.setDefaultValue(value));

        // A null lock value is ignored by applyLockState.
        viewModel.getLockEnabled().observe(owner, enabled -> applyLockState(this, enabled));

    }
}
