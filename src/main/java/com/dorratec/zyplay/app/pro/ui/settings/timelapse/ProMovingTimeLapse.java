/*
 * A dialog for building a moving time-lapse from camera waypoints. The user adds points from the
 * list footer, and each point takes the AF and zoom values shown in the dialog. The pitch and yaw
 * switches set lock flags on the points, and roll, AF and zoom are tuned through a child
 * ProMovingTimeLpaseAdjustDialog whose AdjustCallback writes results back to the items. Remote
 * commands arrive through handleCommand and are either forwarded as keys through inputConnection
 * or act on the focused item. initViews uses the views that bindViews assigns in onCreateView, and
 * on generate the point count and spacing are checked before ProTimeLapseDialog opens.
 */
package com.dorratec.zyplay.app.pro.ui.settings.timelapse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.android.CameraView;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.WayPointsListFooter;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.settings.ProOkDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.ui.binding.DialogProMovingTimelapseBinding;

import java.util.List;

import app.camera.ui.WayPointAdapter;

import app.muxer.PollTimer;
import app.media3.ToastUtils;
import app.media3.ViewUtils;

import app.control.FloatValueViewModel;
import app.control.KeyCommandSender;
import app.control.RangeViewModel;

import app.util2.FloatUtils;

import validation.DistanceValidator;

public class ProMovingTimeLapse extends ProBaseDialogFragment {
    public CameraView cameraView;
    public DialogProMovingTimelapseBinding binding;

    public SwitchCompat pitchLockSwitch;
    public SwitchCompat yawLockSwitch;
    public ProSettingItem afItem;
    public ProSettingItem wtItem;
    public ProSettingItem rollItem;
    public TextView generateButton;

    /**
     * Target for KeyCommandSender, built over this dialog's root view in onCreateView.
     */
    public InputConnection inputConnection;
    /**
     * Runs the crane angle writes scheduled from rollItem changes; created in setupListeners and
     * cancelled in onStop.
     */
    public PollTimer taskRunner;

    public RecyclerView pointRecycler;
    public WayPointAdapter pointAdapter;
    public WayPointsListFooter addPointView;

    public static ProMovingTimeLapse newInstance() {
        return new ProMovingTimeLapse();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_moving_timelapse;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is made from the view the base class returns, so getLayoutId must name the
        // layout this binding type matches.
        binding = DialogProMovingTimelapseBinding.bind(view);
        inputConnection = new BaseInputConnection(view, true);
        bindViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the roll listener that syncCameraValues registered on the session singleton, so
        // setRollText is no longer called for views that are gone.
        DeviceManager.DeviceSession.getInstance().setOnRollChangedListener(null);
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // taskRunner is still null when initViews returned early because no CameraView was found,
        // since setupListeners never ran.
        if (taskRunner != null) {
            taskRunner.cancel();
        }
    }

    @Override
    public void initViews() {
        FragmentActivity activity = getActivity();
        // Only ProMainActivity supplies a CameraView; otherwise the dialog dismisses before the
        // adapter, footer, listeners and taskRunner are set up.
        if (activity instanceof ProMainActivity) {
            cameraView = ((ProMainActivity) activity).getCameraView();
        } else {
            ToastUtils.showOnMainThread("cannot get CameraView, so this dialog dismiss");
            dismiss();
            return;
        }

        syncCameraValues();

        // initPointList must run before setupListeners, which registers listeners on pointAdapter
        // and addPointView.
        initPointList();

        setupListeners();

        observeViewModels();
    }

    @Override
    public void handleCommand(int command) {
        // Commands 0 and 1 are forwarded unchanged, 5 and 6 are forwarded as 2 and 1, 3 and 4 step
        // AF or zoom when that item has focus, 7 dismisses and 12 acts as a press on the add-point
        // footer.
        switch (command) {
            case 0:
            case 1:
                KeyCommandSender.sendCommand(inputConnection, command);
                break;
            case 3:
                if (afItem.isFocused()) {
                    cameraView.getPreviewAf().increase();
                    // The text is read back from the camera after the step instead of being
                    // computed here, so it matches the value the camera holds.
                    afItem.setValueText(String.valueOf(cameraView.getPreviewAf().get()));
                } else if (wtItem.isFocused()) {
                    cameraView.getPreviewZoom().zoomIn();
                    wtItem.setValueText(String.valueOf(cameraView.getPreviewZoom().get()));
                } else {
                    KeyCommandSender.sendCommand(inputConnection, command);
                }
                break;
            case 4:
                if (afItem.isFocused()) {
                    cameraView.getPreviewAf().decrease();
                    afItem.setValueText(String.valueOf(cameraView.getPreviewAf().get()));
                } else if (wtItem.isFocused()) {
                    cameraView.getPreviewZoom().zoomOut();
                    wtItem.setValueText(String.valueOf(cameraView.getPreviewZoom().get()));
                } else {
                    KeyCommandSender.sendCommand(inputConnection, command);
                }
                break;
            case 5:
                KeyCommandSender.sendCommand(inputConnection, 2);
                break;
            case 6:
                KeyCommandSender.sendCommand(inputConnection, 1);
                break;
            case 7:
                dismiss();
                break;
            case 12:
                addPointView.performClick();
                break;

            case 2:
                // From the pitch lock switch, command 2 jumps focus to the generate button instead
                // of being forwarded.
                if (pitchLockSwitch.isFocused()) {
                    generateButton.requestFocus();
                } else {
                    KeyCommandSender.sendCommand(inputConnection, command);
                }
                break;
        }
    }

    private void bindViews() {
        pointRecycler = binding.recycler;

        pitchLockSwitch = binding.pitchLockSwitch;
        yawLockSwitch = binding.yawLockSwitch;

        afItem = binding.af;
        wtItem = binding.wt;
        rollItem = binding.roll;

        generateButton = binding.next;

        // All three items share onClick, which picks the adjust type from the view id.
        afItem.setOnClickListener(this::onClick);
        wtItem.setOnClickListener(this::onClick);
        rollItem.setOnClickListener(this::onClick);

        generateButton.setOnClickListener(this::onGenerateClick);

        pitchLockSwitch.setOnCheckedChangeListener(this::onLockChanged);
        yawLockSwitch.setOnCheckedChangeListener(this::onLockChanged);
    }

    private void syncCameraValues() {
        // When AF is unsupported the item is disabled and its value text is not filled in here.
        if (!cameraView.getPreviewAf().isSupported()) {
            afItem.setEnabled(false);
        } else {
            float af = cameraView.getPreviewAf().get();
            afItem.setValueText(String.valueOf(af));
        }

        float wt = cameraView.getPreviewZoom().get();
        wtItem.setValueText(String.valueOf(wt));

        // Live roll readings from the device session are shown through setRollText until
        // onDestroyView clears the listener.
        DeviceManager.DeviceSession.getInstance().setOnRollChangedListener(this::setRollText);
    }

    private void initPointList() {
        pointRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pointRecycler.setHasFixedSize(true);
        pointAdapter = new WayPointAdapter(new java.util.ArrayList<>());
        addPointView = new WayPointsListFooter(getContext(), true);
        addPointView.setFocusable(true);

        addPointView.setForeground(getResources().getDrawable(R.drawable.selector_pro_focus, null));
        pointAdapter.addFooterView(addPointView, 0, 0);
        pointRecycler.setAdapter(pointAdapter);

        addPointView.setCameraView(cameraView);
    }

    private void setupListeners() {
        // A tap on a point and a tap on its delete_point child both lead to confirmDelete.
        pointAdapter.setOnItemClickListener((adapter, view, position) -> onDeleteRequested(view, position));
        pointAdapter.setOnItemChildClickListener((adapter, view, position) -> onPointAction(view, position));

        addPointView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (connection, firmware, count, rapid click), and
                // emitWayPoints is called only when all of them pass.
                if (!DeviceManager.isConnected()) {
                    ToastUtils.showStringResourceFromView(v, R.string.camera_hint_unconnected);
                    return;
                }

                if (!DeviceManager.DeviceSession.getInstance().getFirmware().isSupported()) {
                    ToastUtils.showStringResourceFromView(v, R.string.firware_hint_low_version);
                    return;
                }

                // The add is refused once the adapter's item count is above 5.
                if (pointAdapter.getItemCount() > 5) {
                    ToastUtils.showStringResourceFromView(v, R.string.hint_no_more_locations);
                    return;
                }

                if (ViewUtils.isRapidClick()) {
                    return;
                }

                addPointView.emitWayPoints();
            }
        });

        addPointView.setOnWayPointsEmitListener(new WayPointsListFooter.OnWayPointsEmitListener() {
            @Override
            public void onEmit(WayPoints wayPoints) {
                if (afItem == null
                        || addPointView == null
                        || pointAdapter == null) {
                    return;
                }

                // AF and zoom come from the displayed texts, not from the camera; text that does
                // not parse gives 0, while "2.5" gives 2.5.
                float af = FloatUtils.parseFloatOrDefault(afItem.getValueText(), 0);
                float wt = FloatUtils.parseFloatOrDefault(wtItem.getValueText(), 0);

                wayPoints.setAf(af).setWt(wt);
                // Adding and scrolling are posted to the footer's UI queue, and the scroll goes to
                // the last adapter position; requestAngles is given the same WayPoints instance
                // that this task adds.
                addPointView.post(() -> {
                    pointAdapter.addData(wayPoints);
                    pointRecycler.smoothScrollToPosition(pointAdapter.getItemCount() - 1);
                });
                addPointView.requestAngles(wayPoints);
            }
        });

        // onValueChanged schedules on taskRunner, so roll changes depend on this line having run.
        taskRunner = new PollTimer();
        rollItem.setOnValueChangedListener(this::onValueChanged);
    }

    private void observeViewModels() {
        FragmentActivity activity = requireActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);
        provider
                .get(FloatValueViewModel.class)
                .getFloatValue()
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(@Nullable Float af) {
                        afItem.setValueText(String.valueOf(af));
                    }
                });

        provider
                .get(RangeViewModel.class)
                .getEndValue()
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(@Nullable Float zoom) {
                        // Zoom updates from RangeViewModel's end value are ignored while the
                        // dialog is not visible.
                        if (!isVisible()) {
                            return;
                        }
                        wtItem.setValueText(String.valueOf(zoom));
                    }
                });
    }

    /**
     * The item is removed only when the user presses OK, and the position is the one captured when
     * the dialog opened.
     */
    public final void confirmDelete(int position) {
        ProOkDialog.createWithTitleAndMessage(R.string.delete_title, R.string.delete_message)
                .setOkListener(view -> removePoint(position, view))
                .show(getChildFragmentManager());
    }

    private void onPointAction(View view, int position) {
        // Child clicks on any view other than delete_point do nothing.
        if (view.getId() == R.id.delete_point) {
            confirmDelete(position);
        }
    }

    private void onDeleteRequested(View view, int position) {
        confirmDelete(position);
    }

    private void removePoint(int adapterPosition, View view) {
        pointAdapter.removeAt(adapterPosition);
    }

    // Roll angle is shown clamped to the range -30..30 degrees.
    private void setRollText(Float angle) {
        if (angle > 30) {
            rollItem.setValueText("30°");
        } else if (angle < -30) {
            rollItem.setValueText("-30°");
        } else {
            // intValue truncates toward zero, so 12.7 shows "12°" and -12.7 shows "-12°".
            rollItem.setValueText(angle.intValue() + "°");
        }
    }

    public static void applyValue(Object value) {
        // The value must be an Integer; any other type makes the cast throw ClassCastException.
        int angle = (Integer) value;
        CameraUtils.setCraneAngle(angle);
    }

    private void onValueChanged(int position, Object value) {
        // The crane angle write goes to taskRunner instead of running directly in the listener.
        taskRunner.schedule(() -> applyValue(value));
    }

    public void onClick(View view) {
        // Roll with 0 is the fallback when the id matches none of the cases.
        int type = ProMovingTimeLpaseAdjustDialog.TYPE_ROLL;
        float current = 0;

        switch (view.getId()) {
            case R.id.af:
                type = ProMovingTimeLpaseAdjustDialog.TYPE_AF;
                current = FloatUtils.parseFloatOrDefault(afItem.getValueText(), 0);
                break;

            case R.id.wt:
                type = ProMovingTimeLpaseAdjustDialog.TYPE_WT;
                // Zoom is read from the camera itself, whereas AF and roll are parsed from their
                // displayed texts.
                current = cameraView.getPreviewZoom().get();
                break;

            case R.id.roll:
                type = ProMovingTimeLpaseAdjustDialog.TYPE_ROLL;
                // The degree sign is stripped before parsing, so "-12°" gives -12.
                String rollText = rollItem.getValueText().replace("°", "");
                try {
                    current = FloatUtils.parseFloatOrDefault(rollText, 0);
                } catch (NumberFormatException ignore) {
                }
                break;
        }

        // The adjust dialog needs the CameraView (without it its initViews returns early) and
        // reports back through a new AdjustCallback.
        ProMovingTimeLpaseAdjustDialog.newInstance(type, current)
                .setCameraView(this.cameraView)
                .setCallback(new AdjustCallback())
                .show(getChildFragmentManager());
    }

    /**
     * Sets the lock flag on every point in the list; points added later are not flagged here, but
     * onGenerateClick passes both switch states to applyWayPointLocks anyway.
     */
    public void onLockChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.pitch_lock_switch:
                List<WayPoints> points = pointAdapter.getData();
                for (WayPoints point : points) {
                    point.setPitchLock(isChecked);
                }
                break;

            case R.id.yaw_lock_switch:
                List<WayPoints> yawPoints = pointAdapter.getData();
                for (WayPoints point : yawPoints) {
                    point.setYawLock(isChecked);
                }
                break;
        }
        pointAdapter.notifyDataSetChanged();
    }

    public void onGenerateClick(View view) {
        final List<WayPoints> originPoints = pointAdapter.getData();
        // Generating needs 2 to 5 points; with fewer than 2, focus also moves to the add-point
        // footer.
        if (originPoints.size() > 5) {
            ToastUtils.showStringResourceFromView(view, R.string.hint_move_location_sported_max);
            return;
        } else if (originPoints.size() < 2) {
            ToastUtils.showStringResourceFromView(view, R.string.hint_move_location_sported_min);
            addPointView.requestFocus();
            return;
        }

        // Locks are applied from the switch states as they are now, and the spacing check runs on
        // those locked points, not on the raw list.
        final List<WayPoints> lockedPoints = CameraUtils.applyWayPointLocks(originPoints,
                pitchLockSwitch.isChecked(), yawLockSwitch.isChecked());

        if (!DistanceValidator.isValid(CameraUtils.toPointDataList(lockedPoints))) {
            ToastUtils.showStringResourceFromView(view, R.string.hint_move_location_too_close);
            return;
        }

        // On success the time-lapse dialog opens on this fragment's own manager (not as a child),
        // and then this dialog dismisses itself.
        ProTimeLapseDialog.newInstance(lockedPoints).show(getFragmentManager());
        dismiss();
    }

    /**
     * Receives results from the adjust dialog: onValueChanged writes the confirmed value to the
     * matching item (roll truncated, so 12.9 shows "12°"; AF and zoom shown through
     * String.valueOf, so 1.5 shows "1.5"), and onAdjustDismissed only returns focus to that item.
     */
    public class AdjustCallback implements ProMovingTimeLpaseAdjustDialog.AdjustListener {
        @Override
        public void onValueChanged(int type, float value) {
            switch (type) {
                case ProMovingTimeLpaseAdjustDialog.TYPE_ROLL:
                    rollItem.setValueText(((int) value) + "°");
                    rollItem.requestFocus();
                    break;

                case ProMovingTimeLpaseAdjustDialog.TYPE_AF:
                    afItem.setValueText(String.valueOf(value));
                    afItem.requestFocus();
                    break;

                case ProMovingTimeLpaseAdjustDialog.TYPE_WT:
                    wtItem.setValueText(String.valueOf(value));
                    wtItem.requestFocus();
                    break;
            }
        }

        @Override
        public void onAdjustDismissed(int type) {
            switch (type) {
                case ProMovingTimeLpaseAdjustDialog.TYPE_ROLL:
                    rollItem.requestFocus();
                    break;

                case ProMovingTimeLpaseAdjustDialog.TYPE_AF:
                    afItem.requestFocus();
                    break;

                case ProMovingTimeLpaseAdjustDialog.TYPE_WT:
                    wtItem.requestFocus();
                    break;
            }
        }
    }
}
