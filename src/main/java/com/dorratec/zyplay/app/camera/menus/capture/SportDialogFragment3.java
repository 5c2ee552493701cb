/*
 * Builds a list of camera way points for a motion time-lapse, using sliders for roll, focus (af)
 * and zoom and switches that lock yaw and pitch. initView binds the views and initData reads the
 * af/zoom ranges from the host activity's camera view. initListeners creates the adapter and the
 * footer panel, which initExtras then wires up, so initListeners must run before initExtras. New
 * points flow from the footer panel through WayPointAddedListener into the adapter. startTimeLapse
 * validates the list and hands it to TimeLapseDialogFragment, while a chosen preset returns
 * through onActivityResult and opens the time lapse directly.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.DualFloatViewModel;
import viewmodel.ViewModelLocator;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.widget.view.IndicatorSeekBar;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapsePresetDialog;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import app.databinding.DialogSport3Binding;

import app.muxer.UiUtils;

import java.util.List;

import capturemenu.AdapterItemClickListener;
import capturemenu.Sport3PrimaryClickListener;
import capturemenu.Sport3SecondaryClickListener;
import capturemenu.WayPointsAdapter;

import validation.DistanceValidator;

public class SportDialogFragment3 extends BaseMenuDialogFragment implements WayPointsDialogContract.ValueCallback2 {
    public static final String TAG = "SportDialogFragment3";

    /**
     * Request code set on the preset dialog's target; onActivityResult does not compare it and
     * handles any result that carries data.
     */
    public static final int REQUEST_PRESET = 1;

    /**
     * Count bounds enforced in startTimeLapse; the footer's add handler has its own literal limit
     * of 5.
     */
    public static final int MIN_POINTS = 2;
    public static final int MAX_POINTS = 5;

    /**
     * The ranges and current values are filled from the camera preview only in camera mode with a
     * ready device, so otherwise they stay 0, 0, 1.0 and 0.
     */
    public float maxAf;
    public float maxZoom;
    public float zoom = 1.0f;
    /**
     * Degrees shown on the roll slider, always progress minus 30.
     */
    public int roll;
    public float af;
    public RecyclerView recyclerView;
    public WayPointsListFooter pointPanel;
    public WayPointsAdapter adapter;
    public IndicatorSeekBar afSeekBar;
    public IndicatorSeekBar zoomSeekBar;
    public IndicatorSeekBar rollSeekBar;
    public SwitchCompat yawLockSwitch;
    public SwitchCompat pitchLockSwitch;
    public DialogSport3Binding binding;
    public DualFloatViewModel sliderViewModel;
    public ImageView iconView;
    /**
     * True when the activity mode is MODE_CAMERA; it gates reading af/zoom, showing their sliders,
     * stamping them onto new points and whether tapping a point removes it.
     */
    public boolean isDefaultMode;

    /**
     * Built with this fragment as its ValueCallback2.
     */
    public WayPointsPresenter wayPointController = new WayPointsPresenter(this);
    public CameraView cameraView;

    public static SportDialogFragment3 newInstance() {
        SportDialogFragment3 fragment = new SportDialogFragment3();
        return fragment;
    }

    /**
     * For rotations 0 and 180 both sides come from screen width (55% by 40%, so a 1080-wide screen
     * gives 594 by 432); otherwise 50% of width by 85% of height. The gravity argument is ignored
     * and the window is always centered.
     */
    @Override
    public void applyWindowGravity(Window window, int gravity) {
        Size size = Windows.getScreenSize(getActivity());
        if (orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) {
            window.setLayout((int) (size.getWidth() * 0.55), (int) (size.getWidth() * 0.4));
        } else {
            window.setLayout((int) (size.getWidth() * 0.5), (int) (size.getHeight() * 0.85));
        }
        window.setGravity(Gravity.CENTER);
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Inverse of SeekBarListener's roll = progress - 30, so a value of -30 sets progress 0.
     */
    @Override
    public void onValueChanged(int value) {
        // the roll seek bar is offset by 30
        rollSeekBar.setProgress(value + 30);
    }

    /**
     * Checks run in order: too many points, too few points, then spacing; each failure shows a
     * toast and keeps the dialog open.
     */
    public void startTimeLapse() {
        List<WayPoints> wayPoints = adapter.getData();
        if (wayPoints.size() > MAX_POINTS) {
            ToastUtil.showToast(requireContext(), R.string.hint_move_location_sported_max, orientation);
            return;
        }

        if (wayPoints.size() < MIN_POINTS) {
            ToastUtil.showToast(requireContext(), R.string.hint_move_location_sported_min, orientation);
            return;
        }

        // The current lock switch states are passed here, which covers points added after a switch
        // was last toggled.
        List<WayPoints> data = wayPointController.buildWayPoints(wayPoints, yawLockSwitch.isChecked(), pitchLockSwitch.isChecked());
        boolean distanceIsFarEnough = DistanceValidator.isFarEnough(CameraUtils.toPointDataList(data));
        if (!distanceIsFarEnough) {
            ToastUtil.showToast(requireContext(), R.string.hint_move_location_too_close, orientation);
            return;
        }
        new TimeLapseDialogFragment(data)
                .showWithOrientation(getFragmentManager(), orientation);
        dismiss();
    }

    public void onPresetClick(@SuppressWarnings("unused") View view) {
        TimeLapsePresetDialog dialog = TimeLapsePresetDialog.newInstance(TimeLapsePresetDialog.NO_LIMIT);
        dialog.setTargetFragment(this, REQUEST_PRESET);
        dialog.showWithOrientation(getFragmentManager(), orientation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport3;
    }

    @Override
    public void initView(View contentView) {
        binding = DialogSport3Binding.bind(contentView);
        iconView = binding.afIcon;
        recyclerView = binding.wayPointList;
        pitchLockSwitch = binding.pitchLockSwitch;
        yawLockSwitch = binding.yawLockSwitch;
        rollSeekBar = binding.seekRoll;
        afSeekBar = binding.seekAf;
        zoomSeekBar = binding.seekWt;
        binding.presetButton.setOnClickListener(this::onPresetClick);
        binding.primaryButton.setOnClickListener(new Sport3PrimaryClickListener(this));
        binding.secondaryButton.setOnClickListener(new Sport3SecondaryClickListener(this));
    }

    @Override
    public void initData() {
        sliderViewModel = ViewModelLocator.getViewModel(getActivity(), DualFloatViewModel.class);
        // The host activity must be a CameraActivity2, otherwise the cast throws
        // ClassCastException.
        isDefaultMode = ((CameraActivity2) getActivity()).getMode() == CameraActivity2.MODE_CAMERA;
        cameraView = ((CameraActivity2) getActivity()).getCameraView();
        if (isDefaultMode && cameraView.getDeviceStatus().isReady()) {
            maxAf = cameraView.getPreviewAf().getMax();
            maxZoom = cameraView.getPreviewZoom().getMax();
            af = cameraView.getPreviewAf().get();
            zoom = cameraView.getPreviewZoom().get();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result is ignored; a non-null one must carry the "timeLapseEntity" bundle extra
        // holding the preset.
        if (data != null) {
            Bundle bundle = data.getBundleExtra("timeLapseEntity");
            TimeLapsePresetEntity entity = (TimeLapsePresetEntity) bundle.getSerializable("timeLapseEntity");
            if (entity != null) {
                // The preset's stored points and shutter settings go straight to the time lapse,
                // without the count and distance checks in startTimeLapse.
                TimeLapseDialogFragment timeLapseDialogFragment = TimeLapseDialogFragment.newInstance(entity.getWayPointsList(), entity.getShutterInterval(), entity.getShutterSpeed(), entity.getDuration(), entity.getSaveMode());
                timeLapseDialogFragment.showDialog(getFragmentManager());
                dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held through it.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter state is cleared each time the fragment resumes.
        wayPointController.onClear();
    }

    /**
     * One instance per slider; the handlers branch on the slider's view id.
     */
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seek_roll:
                    // Progress 45 gives roll 15.
                    roll = progress - 30;
                    rollSeekBar.setNumText(String.valueOf(roll));

                    break;
                case R.id.seek_af:
                    // Maps progress 0..100 onto 0..maxAf and rounds to two decimals: with maxAf
                    // 3.0, progress 37 gives 1.11.
                    af = progress * maxAf / 100;
                    af = (float) (Math.round(af * 100)) / 100;
                    cameraView.getPreviewAf().set(af);
                    afSeekBar.setNumText(String.valueOf(af));
                    break;

                case R.id.seek_wt:
                    // Maps progress 0..100 onto 1.0..maxZoom: with maxZoom 4.0, progress 50 gives
                    // 1.0 + 3.0 * 50 / 100 = 2.5.
                    zoom = 1.0f + (maxZoom - 1.0f) * progress / 100;
                    zoom = (float) (Math.round(zoom * 100)) / 100;
                    cameraView.getPreviewZoom().set(zoom);
                    // The label shows the value read back from the preview zoom after setting it,
                    // not the local zoom field.
                    zoomSeekBar.setNumText(String.valueOf(cameraView.getPreviewZoom().get()));
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Clears the background while dragging and tells the presenter which slider is active;
            // onStopTrackingTouch restores the dim color and reports false.
            contentView.setBackgroundColor(0);
            wayPointController.onViewsChanged(contentView, seekBar, true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            contentView.setBackgroundColor(ResourceUtil.getColor(seekBar, R.color.com_color_black_70));
            wayPointController.onViewsChanged(contentView, seekBar, false);
            // Only a finished roll drag pushes the roll value to the presenter.
            if (seekBar.getId() == R.id.seek_roll) {
                wayPointController.onIndexChanged(roll);
            }
        }
    }

    /**
     * Copies the switch state onto every point already in the list, then redraws the whole list.
     */
    public class LockSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.yaw_lock_switch:
                    for (WayPoints wayPoint : adapter.getData()) {
                        wayPoint.setYawLock(isChecked);
                    }
                    break;
                case R.id.pitch_lock_switch:
                    for (WayPoints wayPoint : adapter.getData()) {
                        wayPoint.setPitchLock(isChecked);
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initExtras(View contentView) {
        rollSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
        afSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBarListener());

        yawLockSwitch.setOnCheckedChangeListener(new LockSwitchListener());
        pitchLockSwitch.setOnCheckedChangeListener(new LockSwitchListener());

        adapter.setOnItemChildClickListener(new AdapterItemClickListener(0));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Ignores negative positions such as RecyclerView's NO_POSITION.
            if (position < 0) {
                return;
            }
            if (!isDefaultMode)
                adapter1.removeAt(position);
        });

        pointPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap emits a point only after passing, in order, the connection, firmware
                // support, item count and rapid-click checks.
                if (!DeviceManager.isConnected()) {
                    ToastUtil.showToastAt(view, R.string.camera_hint_unconnected, orientation);
                    return;
                }

                if (!DeviceManager.Holder.INSTANCE.getVersionInfo().isSupported()) {
                    ToastUtil.showToastAt(view, R.string.firware_hint_low_version, orientation);
                    return;
                }

                // Refuses when the adapter reports more than 5 items.
                if (adapter.getItemCount() > 5) {
                    ToastUtil.showToastAt(view, R.string.hint_no_more_locations, orientation);
                    return;
                }
                if (UiUtils.isRapidClick()) {
                    return;
                }

                pointPanel.emitWayPoints();
            }
        });
        // Emitted points reach the adapter through WayPointAddedListener.
        pointPanel.setOnWayPointsEmitListener(new WayPointAddedListener(this));
        // Hides the dialog's content whenever its window loses focus, for example while another
        // window sits on top, and shows it again on regaining focus.
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                getView().setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        // Treats the shared secondary value as zoom and reverses the seek_wt mapping: 2.5 with
        // maxZoom 4.0 gives progress 50.
        sliderViewModel.getSecondaryValue().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float wt) {
                if (wt != null) {
                    zoomSeekBar.setProgress((int) (100 * (wt - 1.0F) / (maxZoom - 1.0F)));
                }
            }
        });
    }

    @Override
    public void initListeners(View contentView) {
        // Back presses and outside touches do not close the dialog; only the code paths that call
        // dismiss do.
        setCancelable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // initExtras attaches its listeners to this adapter and to pointPanel, so both must exist
        // first.
        adapter = new WayPointsAdapter();

        // Added as a footer, so the add panel sits after the points in the horizontal list.
        pointPanel = new WayPointsListFooter(contentView.getContext(), isDefaultMode);
        adapter.addFooterView(pointPanel, 0, LinearLayout.HORIZONTAL);
        recyclerView.setAdapter(adapter);

        // Outside camera mode the af and zoom rows are hidden by their parent layouts, and neither
        // slider is initialised.
        if (isDefaultMode) {
            pointPanel.setCameraView(cameraView);
            // Starts from the zoom read in initData; zoom 1.0 gives progress 0.
            zoomSeekBar.setProgress((int) (100 * (zoom - 1.0F) / (maxZoom - 1.0F)));
            // When af is unavailable, the icon and slider are tinted gray and the slider is
            // disabled instead of positioned.
            if (!cameraView.getPreviewAf().isAvailable()) {
                iconView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(contentView.getContext(), R.color.com_color_darker_gray)));
                afSeekBar.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(contentView.getContext(), R.color.com_color_darker_gray)));
                afSeekBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(contentView.getContext(), R.color.com_color_darker_gray)));
                afSeekBar.setEnabled(false);
            } else {
                // af 1.11 with maxAf 3.0 gives progress 37.
                afSeekBar.setProgress((int) (100 * af / maxAf));
            }
        } else {
            ((ViewGroup) afSeekBar.getParent()).setVisibility(View.GONE);
            ((ViewGroup) zoomSeekBar.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void applyOrientation(int rotation) {
        super.applyOrientation(rotation);
        // The footer panel gets the rotation too, on top of the base class handling.
        pointPanel.setRotation(rotation);
    }

    /**
     * Static, so it reaches the fragment only through the owner it is given.
     */
    public static class WayPointAddedListener implements WayPointsListFooter.OnWayPointsEmitListener {

        public final SportDialogFragment3 owner;

        public WayPointAddedListener(final SportDialogFragment3 owner) {
            this.owner = owner;
        }

        @Override
        public void onEmit(WayPoints data) {
            // In camera mode the point records the current af and zoom before it is queued.
            if (owner.isDefaultMode) {
                data.setAf(owner.af).setWt(owner.zoom);
            }
            owner.pointPanel.post( () -> {
                // The point is added on a later frame; if the list is laying out then, it is not
                // scrolled to.
                owner.adapter.addData(data);
                if (!owner.recyclerView.isComputingLayout()) {
                    owner.recyclerView.smoothScrollToPosition(owner.adapter.getItemCount() - 1);
                }
            });
            // Runs right away, so angles are requested before the posted addData puts the point
            // into the adapter.
            if (owner.isDefaultMode) {
                owner.pointPanel.requestAngles(data);
            }
        }
    }


}
