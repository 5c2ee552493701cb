/*
 * Lets the user record up to five gimbal way points for a moving time-lapse, then checks them and
 * opens a settings dialog for the path or for a chosen preset. While resumed, a timer asks the
 * presenter for the current attitude every timerIntervalMs (500 by default). onAttitude stores
 * yaw, pitch and roll as integers, and the add buttons record those stored angles as a new way
 * point. The list shows an empty view with its own add button while there are no points, and a
 * footer add button while fewer than five exist. The dialog dismisses itself when bothReady turns
 * false.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import app.camera.adapter.TlmWayPointAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.CamSeekBar;
import com.dorratec.zyplay.app.cam.widget.TwoWaySeekBar;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.common.dialog.PresetDialog;

import app.databinding.CamMtlBinding;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import app.muxer.PollTimer;

import app.stabilizer.control.ControlPresenter;
import app.stabilizer.control.StabilizerContract;

import app.storage.TimerHelper;

import validation.DistanceValidator;

public class CamMoveTimeLapseDialog extends BaseCamDialogFragment implements CamSeekBar.OnCamSeekListener,
        StabilizerContract.AttitudeView {
    public PollTimer seekBarRunner = new PollTimer();

    public TwoWaySeekBar yawSeekBar;
    public TwoWaySeekBar pitchSeekBar;
    public TwoWaySeekBar rollSeekBar;
    public TwoWaySeekBar seekBarFour;
    public TwoWaySeekBar seekBarFive;

    public RecyclerView waypointRecycler;
    public TlmWayPointAdapter waypointAdapter;
    public Button confirmButton;

    /**
     * Request code set on PresetDialog as its target; onActivityResult acts only on results with
     * this code.
     */
    public static final int REQUEST_CODE_PRESET = 205;
    public TextView panText;
    public TextView tiltText;
    public TextView rollText;

    /**
     * The last attitude from onAttitude, truncated to int, and the angles the add buttons record.
     * Until the first reading arrives they hold the default 0.
     */
    public int yawAngle;
    public int pitchAngle;
    public int rollAngle;

    public StabilizerContract.ControlActions presenter;
    /**
     * Non-null while the attitude poll runs; startTimer checks it so it never starts a second one.
     */
    public TimerHelper.TimerTask2 timerSubscription;
    public long timerIntervalMs = 500L;
    public View footerView;
    public TextView titleText;
    public ConstraintLayout contentLayout;

    /**
     * Only the close icon inside a row removes it. refreshFooter runs before the notify, so going
     * from five points to four brings the footer add button back.
     */
    public static void onWayPointClick(CamMoveTimeLapseDialog dialog,
                                       BaseQuickAdapter adapter, View view, int i) {
        if (view.getId() == R.id.item_cam_tlm_close) {
            adapter.getData().remove(i);
            dialog.refreshFooter();
            dialog.waypointAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends with no cap and no refresh. addCurrentWayPoint wraps it with the five-point limit
     * and the footer and notify steps.
     */
    public final void addWayPoint(int yawAngle, int pitchAngle, int rollAngle) {
        WayPoints point = new WayPoints();
        point.setYawAngel(yawAngle);
        point.setPitchAngle(pitchAngle);
        point.setRollAngle(rollAngle);
        waypointAdapter.getData().add(point);
    }

    /**
     * With five points already stored it shows a toast and adds nothing. Example: at four points,
     * a tap adds the fifth, refreshFooter then removes the footer, and the add button disappears.
     */
    public final void addCurrentWayPoint(int yawAngle, int pitchAngle, int rollAngle) {
        if (waypointAdapter.getData().size() >= 5) {
            ToastUtil.show(
                    ResourceUtil.getString(getResources(), R.string.hint_move_location_sported_max));
            return;
        }
        addWayPoint(yawAngle, pitchAngle, rollAngle);
        refreshFooter();
        waypointAdapter.notifyDataSetChanged();
    }

    /**
     * The OK button requires at least two points before it checks the path.
     */
    public final boolean hasMinimumWayPoints() {
        return waypointAdapter.getData().size() >= 2;
    }

    // Shows the footer with the add button while fewer than five way points exist.
    public final void refreshFooter() {
        if (waypointAdapter.getData().size() < 5) {
            // Returns early when a footer is already shown, so addFooterView is not called again.
            if (waypointAdapter.getFooterLayoutCount() > 0) {
                return;
            }
            // The footer is inflated once and reused after it is removed. Its add button reads the
            // angle fields at tap time, so it records the latest attitude rather than the one from
            // when the footer was built.
            if (footerView == null) {
                footerView = getLayoutInflater().inflate(R.layout.item_cam_dialog_tlm_foot2, null);
                ImageButton addButton = footerView.findViewById(R.id.cam_add);
                // These labels stay null until this point, which is why onAttitude checks each one
                // for null.
                panText = footerView.findViewById(R.id.cam_ptz_pan);
                tiltText = footerView.findViewById(R.id.cam_ptz_tilt);
                rollText = footerView.findViewById(R.id.cam_ptz_roll);
                addButton.setOnClickListener(
                        view -> CamMoveTimeLapseDialog.this.addCurrentWayPoint(yawAngle,
                                pitchAngle,
                                rollAngle));
            }
            waypointAdapter.addFooterView(footerView);
        } else {
            // With five points, removeAllFooterView is called instead, which removes the add button.
            waypointAdapter.removeAllFooterView();
        }
    }

    /**
     * Converts the way points with CameraUtils and lets DistanceValidator decide. A false result
     * makes OK show a hint instead of continuing.
     */
    public final boolean isPathValid() {
        return DistanceValidator.isValid(CameraUtils.toPointDataList(waypointAdapter.getData()));
    }

    /**
     * The cast throws ClassCastException unless getData() is an ArrayList; initView builds the
     * adapter with one.
     */
    public final void showSettingsDialog() {
        CamMtlSetDialog dialog = CamMtlSetDialog.newInstanceForWayPoints(
                (ArrayList<WayPoints>) waypointAdapter.getData());
        dialog.showDialog(getFragmentManager());
    }

    public final void showPresetSettings(TimeLapsePresetEntity preset) {
        CamMtlSetDialog dialog = CamMtlSetDialog.newInstanceForPreset(preset);
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Makes this fragment the PresetDialog's target with REQUEST_CODE_PRESET, so the picked preset
     * comes back through onActivityResult.
     */
    public void openPresetPicker(View view) {
        PresetDialog dialog = PresetDialog.newInstance(
                0, 10);
        dialog.setTargetFragment(this, REQUEST_CODE_PRESET);
        dialog.showDialog(getFragmentManager());
    }

    public void onButtonClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ok_button:
                // OK checks the point count first and the path second. Either failure shows a
                // toast and leaves the dialog open.
                if (!hasMinimumWayPoints()) {
                    ToastUtil.show(ResourceUtil.getString(getResources(),
                            R.string.hint_move_location_sported_min));
                    break;
                }

                if (!isPathValid()) {
                    ToastUtil.show(ResourceUtil.getString(getResources(),
                            R.string.hint_move_location_too_close));
                    break;
                }

                // Dismisses before opening the settings dialog; dismiss also stops the attitude
                // poll.
                dismiss();
                showSettingsDialog();
                break;

            case R.id.close_button:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Closes this dialog and then opens the settings dialog built from the preset.
     */
    public final void applyPreset(TimeLapsePresetEntity preset) {
        dismiss();
        showPresetSettings(preset);
    }

    @Override
    public void setPresenter(@NonNull StabilizerContract.ControlActions presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns at once while a subscription exists. Each tick calls presenter.requestAttitude(), so
     * presenter must already be set; onStart assigns it before onResume calls this.
     */
    public final void startTimer() {
        if (timerSubscription != null) {
            return;
        }

        timerSubscription = TimerHelper.startIntervalUnbounded(0L, timerIntervalMs,
                new TimerHelper.SafeTimerListener() {
                    @Override
                    public void onTick(Long tick) {
                        presenter.requestAttitude();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Clearing the field lets the next startTimer, from a later onResume, begin a new poll.
     */
    public final void stopTimer() {
        TimerHelper.cancelQuietly(timerSubscription);
        timerSubscription = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopTimer();
    }

    @Override
    public void showMessage(int status) {
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    /**
     * Acts only on resultCode 1 with non-null data and the preset request code. The entity is read
     * from the "preset" serializable extra and applied only if present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1 || data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_PRESET) {
            TimeLapsePresetEntity preset = (TimeLapsePresetEntity)
                    data.getSerializableExtra("preset");
            if (preset != null) {
                applyPreset(preset);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
    }

    /**
     * Creates a new ControlPresenter with this dialog as its view on every start, replacing the
     * previous one.
     */
    @Override
    public void onStart() {
        super.onStart();
        setPresenter(new ControlPresenter(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_mtl;
    }

    /**
     * The int casts truncate toward zero, so yaw -12.7 becomes -12 and 45.9 becomes 45. Each label
     * shows the value followed by a degree sign.
     */
    @Override
    public void onAttitude(float yaw, float pitch, float roll) {
        this.yawAngle = (int) yaw;
        this.pitchAngle = (int) pitch;
        this.rollAngle = (int) roll;
        if (panText != null) {
            panText.setText(yawAngle + "\u00B0");
        }

        if (tiltText != null) {
            tiltText.setText(pitchAngle + "\u00B0");
        }

        if (rollText != null) {
            rollText.setText(rollAngle + "\u00B0");
        }
    }

    @Override
    public void onCamProgress(CamSeekBar seekBar, int progress) {
        switch (seekBar.getId()) {
            case R.id.yaw_seek_bar:
                seekBarRunner.post(() -> presenter.onYawChange(progress));
                break;

            case R.id.pitch_seek_bar:
                seekBarRunner.post(() -> presenter.onPitchChange(progress));
                break;

            case R.id.roll_seek_bar:
                seekBarRunner.post(() -> presenter.onRollChange(progress));
                break;

            default:
                break;
        }
    }

    @Override
    public void initView() {
        titleText.setText(getResources().getText(R.string.cam_trajectory_camera));
        confirmButton.setVisibility(View.VISIBLE);
        ArrayList<WayPoints> mDatas = new ArrayList<>();
        waypointAdapter = new TlmWayPointAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.item_cam_dialog_tlm_empty,
                null);
        waypointAdapter.setEmptyView(emptyView);
        waypointRecycler.setAdapter(waypointAdapter);
        waypointRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        ImageButton addButton = emptyView.findViewById(R.id.cam_add);
        addButton.setOnClickListener(v -> addCurrentWayPoint(yawAngle, pitchAngle, rollAngle));

        waypointAdapter.setOnItemChildClickListener((adapter, view1, position) -> onWayPointClick(
                CamMoveTimeLapseDialog.this, adapter, view1, position));

        yawSeekBar.setOnCamSeekListener(this);
        pitchSeekBar.setOnCamSeekListener(this);
        rollSeekBar.setOnCamSeekListener(this);
        seekBarFour.setOnCamSeekListener(this);
        seekBarFive.setOnCamSeekListener(this);

        CameraStateViewModel camViewModel = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
        // A false bothReady value dismisses the dialog, which also stops the poll.
        camViewModel.bothReady.observe(this, ready -> {
            if (!ready) {
                dismiss();
            }
        });

    }

    @Override
    public void onContentViewCreated(View v) {
        CamMtlBinding binding = CamMtlBinding.bind(v);
        this.contentLayout = binding.contentLayout;
        this.titleText = binding.contentBinding.titleText;
        this.confirmButton = binding.contentBinding.confirmButton;
        this.waypointRecycler = binding.waypointRecycler;
        this.yawSeekBar = binding.yawSeekBar;
        this.pitchSeekBar = binding.pitchSeekBar;
        this.rollSeekBar = binding.rollSeekBar;
        this.seekBarFour = binding.seekBarFour;
        this.seekBarFive = binding.seekBarFive;
        binding.okButton.setOnClickListener(this::onButtonClick);
        binding.closeButton.setOnClickListener(this::onButtonClick);
        this.confirmButton.setOnClickListener(this::openPresetPicker);
    }
}
